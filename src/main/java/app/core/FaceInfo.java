package app.core;

import android.os.Parcelable;

/**
 * The parcel that FaceDetectionResult writes under tag 12. No class here holds its fields, so nothing
 * implements it and that tag stays empty.
 */
public interface FaceInfo extends Parcelable {
}
