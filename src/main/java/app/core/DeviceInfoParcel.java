/*
 * Safe-parcelable bundle of fourteen device and app strings, read back through a CREATOR built as
 * CreatorSwitch(10). writeToParcel wraps them in one object header under ids 2 to 15, in an order
 * that differs from the order the fields are declared in.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import creators.CreatorSwitch;

public final class DeviceInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceInfoParcel> CREATOR = new CreatorSwitch(10);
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
        int marker = SafeParcelWriter.beginObjectHeader(dest);
        // Ids are the wire contract: sdkVersion takes 2 and osVersion 5, ahead of appId at 6, so
        // renumbering any of these lines breaks readers. The false flag skips a null string rather
        // than writing it.
        SafeParcelWriter.writeString(dest, 2, this.sdkVersion, false);
        SafeParcelWriter.writeString(dest, 3, this.modelName, false);
        SafeParcelWriter.writeString(dest, 4, this.manufacturer, false);
        SafeParcelWriter.writeString(dest, 5, this.osVersion, false);
        SafeParcelWriter.writeString(dest, 6, this.appId, false);
        SafeParcelWriter.writeString(dest, 7, this.packageName, false);
        SafeParcelWriter.writeString(dest, 8, this.buildId, false);
        SafeParcelWriter.writeString(dest, 9, this.deviceId, false);
        SafeParcelWriter.writeString(dest, 10, this.locale, false);
        SafeParcelWriter.writeString(dest, 11, this.timezone, false);
        SafeParcelWriter.writeString(dest, 12, this.networkType, false);
        SafeParcelWriter.writeString(dest, 13, this.carrier, false);
        SafeParcelWriter.writeString(dest, 14, this.screenSize, false);
        SafeParcelWriter.writeString(dest, 15, this.batteryLevel, false);
        // Records the written size into the header opened at marker; no field may be written after
        // this call.
        SafeParcelWriter.finishObjectHeader(dest, marker);
    }
}
