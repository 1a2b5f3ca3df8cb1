/*
 * Parcelable pair of a count and an enabled flag, written in the safe-parcel format as field 1
 * (int) and field 2 (boolean).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import creators.CreatorSwitch;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusFlags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusFlags> CREATOR = new CreatorSwitch(27);
    public final int count;
    public final boolean enabled;

    public StatusFlags(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the returned start position to close the header opened here, so
        // every field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.count);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
