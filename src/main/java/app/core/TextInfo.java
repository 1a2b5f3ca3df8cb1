/*
 * Parcelable text result, written in the safe-parcel format as text, script and confidence under
 * field ids 1, 2 and 3.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import creators.CreatorSwitch;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TextInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextInfo> CREATOR = new CreatorSwitch(8);
    public final int confidence;
    public final String script;
    public final String text;

    /**
     * The parameter order (text, confidence, script) differs from the field id order (text 1,
     * script 2, confidence 3), so callers must not assume the two match.
     */
    public TextInfo(String text, int confidence, String script) {
        this.text = text;
        this.script = script;
        this.confidence = confidence;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Because of the false argument, a null text or script writes no field.
        SafeParcelWriter.writeString(parcel, 1, this.text, false);
        SafeParcelWriter.writeString(parcel, 2, this.script, false);
        // Field 3 holds a 4-byte int.
        SafeParcelWriter.writeInt(parcel, 3, this.confidence);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
