package app.core;

import android.os.Parcelable;

/**
 * The parcel that DetectionResultParcel writes under tags 7 and 8. No class here holds its fields,
 * so nothing implements it and those tags stay empty.
 */
public interface TimestampParcel extends Parcelable {
}
