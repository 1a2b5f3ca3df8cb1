package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import creators.SafeParcelCreator;
import parcel.ParcelableBase;

/**
 * Parcelable whose fields are written by numbered id inside an object header.
 */
public final class DetectionResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<DetectionResultParcel> CREATOR = new SafeParcelCreator(23);
    public String appVersion;
    public TimestampParcel endTime;
    public String locale;
    public String packageName;
    public String requestId;
    public String sessionId;
    public TimestampParcel startTime;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write must sit between this call and finishObjectHeader with the same
        // marker. Ids 2 to 8 must stay fixed for readers of existing parcels.
        int marker = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.sessionId);
        ParcelWriter.writeString(dest, 3, this.packageName);
        ParcelWriter.writeString(dest, 4, this.appVersion);
        ParcelWriter.writeString(dest, 5, this.locale);
        ParcelWriter.writeString(dest, 6, this.requestId);
        ParcelWriter.writeParcelable(dest, 7, this.startTime, flags);
        ParcelWriter.writeParcelable(dest, 8, this.endTime, flags);
        ParcelWriter.finishObjectHeader(dest, marker);
    }
}
