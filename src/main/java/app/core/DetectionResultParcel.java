/*
 * Safe-parcelable record of five strings (session, package, app version, locale, request) plus
 * start and end TimestampParcel values, read back through a CREATOR built as CreatorSwitch(23).
 * writeToParcel wraps the fields in one object header under ids 2 to 8.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import creators.CreatorSwitch;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DetectionResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetectionResultParcel> CREATOR = new CreatorSwitch(23);
    public String appVersion;
    public TimestampParcel endTime;
    public String locale;
    public String packageName;
    public String requestId;
    public String sessionId;
    public TimestampParcel startTime;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int marker = SafeParcelWriter.beginObjectHeader(dest);
        // The false flag omits a null field instead of writing a null marker, so a reader must
        // accept absent ids.
        SafeParcelWriter.writeString(dest, 2, this.sessionId, false);
        SafeParcelWriter.writeString(dest, 3, this.packageName, false);
        SafeParcelWriter.writeString(dest, 4, this.appVersion, false);
        SafeParcelWriter.writeString(dest, 5, this.locale, false);
        SafeParcelWriter.writeString(dest, 6, this.requestId, false);
        SafeParcelWriter.writeParcelable(dest, 7, this.startTime, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, this.endTime, flags, false);
        // Completes the header opened at marker; every field write has to fall between these two
        // calls.
        SafeParcelWriter.finishObjectHeader(dest, marker);
    }
}
