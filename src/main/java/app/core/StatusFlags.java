package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import creators.CreatorSwitch;
import parcel.ParcelableBase;

public final class StatusFlags extends ParcelableBase {
    public static final Parcelable.Creator<StatusFlags> CREATOR = new CreatorSwitch(27);
    public final int count;
    public final boolean enabled;

    public StatusFlags(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is overwritten with the start position, since no later write needs
        // it.
        i = Support.beginObject(parcel, 20293);
        Support.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.count);
        Support.writeHeader(parcel, 2, 4);
        // The boolean goes out as the int 1 or 0 in a 4-byte field.
        parcel.writeInt(this.enabled ? 1 : 0);
        Support.finishObject(parcel, i);
    }
}
