package creators;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.core.DetectionResultParcel;
import app.core.DeviceInfoParcel;
import app.core.FaceDetectionResult;
import app.core.StatusFlags;
import app.core.TextInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable.Creator that the minifier merged for the parcels of app.core; kind picks the
 * parcel: 8 TextInfo, 10 DeviceInfoParcel, 23 DetectionResultParcel, 26 FaceDetectionResult,
 * 27 StatusFlags. Tags of nested parcels that no class here holds are skipped.
 */
public final class CreatorSwitch implements Parcelable.Creator {
    public final int kind;

    public CreatorSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Object[] f = new Object[16];
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            f[id] = read(in, header, id);
        }
        SafeParcelReader.ensureAtEnd(in, end);
        switch (kind) {
            case 8:
                return new TextInfo((String) f[1], f[3] == null ? 0 : (Integer) f[3], (String) f[2]);
            case 10:
                DeviceInfoParcel device = new DeviceInfoParcel();
                device.sdkVersion = (String) f[2];
                device.modelName = (String) f[3];
                device.manufacturer = (String) f[4];
                device.osVersion = (String) f[5];
                device.appId = (String) f[6];
                device.packageName = (String) f[7];
                device.buildId = (String) f[8];
                device.deviceId = (String) f[9];
                device.locale = (String) f[10];
                device.timezone = (String) f[11];
                device.networkType = (String) f[12];
                device.carrier = (String) f[13];
                device.screenSize = (String) f[14];
                device.batteryLevel = (String) f[15];
                return device;
            case 23:
                DetectionResultParcel detection = new DetectionResultParcel();
                detection.sessionId = (String) f[2];
                detection.packageName = (String) f[3];
                detection.appVersion = (String) f[4];
                detection.locale = (String) f[5];
                detection.requestId = (String) f[6];
                return detection;
            case 26:
                return new FaceDetectionResult(f[1] == null ? 0 : (Integer) f[1], (String) f[2], (String) f[3],
                        (byte[]) f[4], (Point[]) f[5], f[6] == null ? 0 : (Integer) f[6], null, null, null,
                        (TextInfo) f[10], null, null, (DetectionResultParcel) f[13], null, (DeviceInfoParcel) f[15]);
            default:
                return new StatusFlags(f[1] == null ? 0 : (Integer) f[1], Boolean.TRUE.equals(f[2]));
        }
    }

    private Object read(Parcel in, int header, int id) {
        int field = kind * 100 + id;
        switch (field) {
            case 803: case 2601: case 2606: case 2701:
                return SafeParcelReader.readInt(in, header);
            case 2702:
                return SafeParcelReader.readBoolean(in, header);
            case 2604:
                return SafeParcelReader.createByteArray(in, header);
            case 2605:
                return SafeParcelReader.createTypedArray(in, header, Point.CREATOR);
            case 2610:
                return SafeParcelReader.createParcelable(in, header, TextInfo.CREATOR);
            case 2613:
                return SafeParcelReader.createParcelable(in, header, DetectionResultParcel.CREATOR);
            case 2615:
                return SafeParcelReader.createParcelable(in, header, DeviceInfoParcel.CREATOR);
            default:
                boolean text = kind == 8 && id <= 2 || kind == 10 && id >= 2 || kind == 23 && id >= 2 && id <= 6
                        || kind == 26 && (id == 2 || id == 3);
                if (text) {
                    return SafeParcelReader.createString(in, header);
                }
                SafeParcelReader.skipUnknownField(in, header);
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new TextInfo[size];
            case 10:
                return new DeviceInfoParcel[size];
            case 23:
                return new DetectionResultParcel[size];
            case 26:
                return new FaceDetectionResult[size];
            default:
                return new StatusFlags[size];
        }
    }
}
