/*
 * Decodes a SafeParcel in two passes. The loop reads every field of the object into a slot by its
 * field id, choosing the reader from the pair of kind and id. A switch on kind then builds the
 * object from those slots. newArray follows the same kind mapping, so one instance serves as both
 * halves of a Parcelable.Creator for one class. Any kind other than 8, 10, 23 or 26 is treated as
 * StatusFlags in both methods.
 */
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
 * One Parcelable.Creator for the parcels of app.core; kind picks the
 * parcel: 8 TextInfo, 10 DeviceInfoParcel, 23 DetectionResultParcel, 26 FaceDetectionResult,
 * 27 StatusFlags. Tags of nested parcels that no class here holds are skipped.
 */
public final class CreatorSwitch implements Parcelable.Creator {
    /**
     * Fixed at construction; every method here switches on it.
     */
    public final int kind;

    public CreatorSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Reads the object header and returns the parcel position where this object's fields end;
        // the loop reads until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(in);
        // Slots are indexed by field id, and ids that never appear stay null. The builders below
        // turn a null int into 0 and a null boolean into false. The highest id used is 15,
        // DeviceInfoParcel's last field.
        Object[] fields = new Object[16];
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            // If an id repeats, the later value replaces the earlier one.
            fields[id] = read(in, header, id);
        }
        // Throws unless reading stopped exactly at the end position, for example when the last
        // field ran past it.
        SafeParcelReader.ensureAtEnd(in, end);
        switch (kind) {
            case 8:
                // The int from field 3 is passed between the two strings, with field 1 first and
                // field 2 last.
                return new TextInfo((String) fields[1], fields[3] == null ? 0 : (Integer) fields[3], (String) fields[2]);
            case 10:
                DeviceInfoParcel device = new DeviceInfoParcel();
                device.sdkVersion = (String) fields[2];
                device.modelName = (String) fields[3];
                device.manufacturer = (String) fields[4];
                device.osVersion = (String) fields[5];
                device.appId = (String) fields[6];
                device.packageName = (String) fields[7];
                device.buildId = (String) fields[8];
                device.deviceId = (String) fields[9];
                device.locale = (String) fields[10];
                device.timezone = (String) fields[11];
                device.networkType = (String) fields[12];
                device.carrier = (String) fields[13];
                device.screenSize = (String) fields[14];
                device.batteryLevel = (String) fields[15];
                return device;
            case 23:
                DetectionResultParcel detection = new DetectionResultParcel();
                detection.sessionId = (String) fields[2];
                detection.packageName = (String) fields[3];
                detection.appVersion = (String) fields[4];
                detection.locale = (String) fields[5];
                detection.requestId = (String) fields[6];
                return detection;
            case 26:
                // Fields 7 to 9, 11, 12 and 14 were skipped when read and go in as null. Fields
                // 10, 13 and 15 are nested parcels read by their own creators.
                return new FaceDetectionResult(fields[1] == null ? 0 : (Integer) fields[1], (String) fields[2], (String) fields[3],
                        (byte[]) fields[4], (Point[]) fields[5], fields[6] == null ? 0 : (Integer) fields[6], null, null, null,
                        (TextInfo) fields[10], null, null, (DetectionResultParcel) fields[13], null, (DeviceInfoParcel) fields[15]);
            default:
                // Boolean.TRUE.equals gives false for a missing field 2 as well as for a stored
                // false.
                return new StatusFlags(fields[1] == null ? 0 : (Integer) fields[1], Boolean.TRUE.equals(fields[2]));
        }
    }

    private Object read(Parcel in, int header, int id) {
        // Multiplying kind by 100 and adding the id gives each pair its own case label, since ids
        // stay below 100. For example, kind 26 with field 5 becomes 2605 and reads a Point array.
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
                // Plain string fields per kind: kind 8 ids up to 2, kind 10 ids 2 and up, kind 23
                // ids 2 to 6, kind 26 ids 2 and 3. For example, kind 23 with id 7 is not a string
                // and is skipped.
                boolean text = kind == 8 && id <= 2 || kind == 10 && id >= 2 || kind == 23 && id >= 2 && id <= 6
                        || kind == 26 && (id == 2 || id == 3);
                if (text) {
                    return SafeParcelReader.createString(in, header);
                }
                // Skipping uses the size in the header, so the reader stays aligned on the next
                // field.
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
