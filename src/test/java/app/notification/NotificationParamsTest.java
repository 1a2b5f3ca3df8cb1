package app.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own start is not needed here
public class NotificationParamsTest {

    @Test
    public void readsTitleBodyLocalisedKeysAndEventTimeFromAPushBundle() {
        Bundle data = new Bundle();
        data.putString("gcm.notification.title", "Nuevo pedido"); // the long spelling of gcm.n.title
        data.putString("gcm.n.body_loc_key", "ok");
        data.putString("gcm.n.body_loc_args", "[\"A\", 2]");
        data.putString("gcm.n.event_time", "1700000000000");
        NotificationParams params = new NotificationParams(data);
        data.putString("gcm.n.title", "changed later"); // the params keep their own copy
        Resources resources = ApplicationProvider.getApplicationContext().getResources();

        assertEquals("Nuevo pedido", params.getString("gcm.n.title"));
        assertEquals(resources.getString(android.R.string.ok), params.getLocalizedString(resources, "android", "gcm.n.body"));
        assertArrayEquals(new Object[] {"A", "2"}, params.getLocArgs("gcm.n.body"));
        assertNull(params.getLocalizedString(resources, "android", "gcm.n.ticker"));
        assertEquals(Long.valueOf(1700000000000L), params.getEventTime());

        data.putString("gcm.n.event_time", "soon");
        assertNull(new NotificationParams(data).getEventTime());
    }
}
