package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableBase;

public final class TextInfo extends ParcelableBase {
    public static final Parcelable.Creator<TextInfo> CREATOR = new CreatorTable(8);
    public final int confidence;
    public final String script;
    public final String text;

    public TextInfo(String text, int confidence, String script) {
        this.text = text;
        this.script = script;
        this.confidence = confidence;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is overwritten with the start position, since no later write here
        // needs the flags.
        i = Support.beginObject(parcel, 20293);
        Support.writeString(parcel, 1, this.text);
        Support.writeString(parcel, 2, this.script);
        // Field 3 holds a 4-byte int, so this header must come right before writeInt.
        Support.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.confidence);
        Support.finishObject(parcel, i);
    }
}
