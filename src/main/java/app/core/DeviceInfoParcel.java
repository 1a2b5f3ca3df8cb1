package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable of device and app strings, written by numbered id.
 */
public final class DeviceInfoParcel extends parcel.ParcelableBase {
    public static final Parcelable.Creator<DeviceInfoParcel> CREATOR = new ParcelCreator(10);
    public String appId;
    public String packageName;
    public String buildId;
    public String deviceId;
    public String locale;
    public String timezone;
    public String networkType;
    public String carrier;
    public String screenSize;
    public String batteryLevel;
    public String sdkVersion;
    public String modelName;
    public String manufacturer;
    public String osVersion;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids come from these calls, not from field declaration order: sdkVersion is 2 and
        // batteryLevel is 15. Every write must stay between this header and finishObjectHeader.
        // Changing an id breaks readers of existing parcels.
        int marker = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.sdkVersion);
        ParcelWriter.writeString(dest, 3, this.modelName);
        ParcelWriter.writeString(dest, 4, this.manufacturer);
        ParcelWriter.writeString(dest, 5, this.osVersion);
        ParcelWriter.writeString(dest, 6, this.appId);
        ParcelWriter.writeString(dest, 7, this.packageName);
        ParcelWriter.writeString(dest, 8, this.buildId);
        ParcelWriter.writeString(dest, 9, this.deviceId);
        ParcelWriter.writeString(dest, 10, this.locale);
        ParcelWriter.writeString(dest, 11, this.timezone);
        ParcelWriter.writeString(dest, 12, this.networkType);
        ParcelWriter.writeString(dest, 13, this.carrier);
        ParcelWriter.writeString(dest, 14, this.screenSize);
        ParcelWriter.writeString(dest, 15, this.batteryLevel);
        ParcelWriter.finishObjectHeader(dest, marker);
    }
}
