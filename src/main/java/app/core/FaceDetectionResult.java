/*
 * Immutable result holder that Android can send across a Parcel in the safe-parcel format.
 * writeToParcel writes the fifteen constructor arguments under field ids 1 to 15, in the same
 * order as the constructor's parameters. It nests the Point array and the info objects as
 * parcelables inside one object header.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import creators.CreatorSwitch;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FaceDetectionResult extends AbstractSafeParcelable {
    /**
     * Android looks up this static field named CREATOR to rebuild instances, so its reading side
     * must agree with the field ids written below.
     */
    public static final Parcelable.Creator<FaceDetectionResult> CREATOR = new CreatorSwitch(26);
    public final FaceInfo faceInfo;
    public final int flags;
    public final LandmarkInfo landmarks;
    public final String label;
    public final LabelInfo labelInfo;
    public final SegmentInfo segmentInfo;
    public final MeshInfo meshInfo;
    public final String name;
    public final int version;
    public final byte[] data;
    public final Point[] corners;
    public final ContourInfo contours;
    public final TextInfo textInfo;
    public final DetectionResultParcel poseInfo;
    public final DeviceInfoParcel extraInfo;

    /**
     * Every argument is stored as given. The data and corners arrays are kept by reference, so a
     * caller that later changes them also changes this result.
     */
    public FaceDetectionResult(int version, String name, String label, byte[] data, Point[] corners, int flags, LandmarkInfo landmarks, ContourInfo contours, MeshInfo meshInfo, TextInfo textInfo, LabelInfo labelInfo, FaceInfo faceInfo, DetectionResultParcel poseInfo, SegmentInfo segmentInfo, DeviceInfoParcel extraInfo) {
        this.version = version;
        this.name = name;
        this.label = label;
        this.data = data;
        this.corners = corners;
        this.flags = flags;
        this.landmarks = landmarks;
        this.contours = contours;
        this.meshInfo = meshInfo;
        this.textInfo = textInfo;
        this.labelInfo = labelInfo;
        this.faceInfo = faceInfo;
        this.poseInfo = poseInfo;
        this.segmentInfo = segmentInfo;
        this.extraInfo = extraInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is kept apart from flags because flags is still passed on unchanged to the nested writes
        // below.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With false, a null value writes no field at all, so a null string, array or nested
        // object is simply absent from the parcel.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.data, false);
        // The array and the nested objects get flags, so their own writes see the caller's flags.
        SafeParcelWriter.writeTypedArray(parcel, 5, this.corners, flags, false);
        // Inside this method flags names the parameter, so the instance field must be reached as
        // this.flags. The field is written as id 6, while the parameter goes only to the nested
        // writes.
        SafeParcelWriter.writeInt(parcel, 6, this.flags);
        SafeParcelWriter.writeParcelable(parcel, 7, this.landmarks, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.contours, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.meshInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.textInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.labelInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.faceInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 13, this.poseInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 14, this.segmentInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 15, this.extraInfo, flags, false);
        // Closes the object opened above, using the saved start rather than flags.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
