/*
 * A composable lambda for Text whose only input is the detail state. Reading that state during
 * composition makes the text recompose whenever the detail changes.
 */
package theme;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Supporting text of the reason sheet's detail field: how many of its 300 characters are used.
 */
public final class DetailTextLambda implements Function2 {
    public final int kind;
    public final MutableState detail;

    public DetailTextLambda(int kind, MutableState detail) {
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The standard Compose skip check: when the change bits show nothing changed and the
        // composer may skip, the group is skipped and the previous text stays.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The state must hold a String; for example, a 42-character detail shows 42/300.
            String count = ((String) detail.getValue()).length() + "/300";
            Mangled.call(TextKt.class, "Text--4IGK_g", count, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
