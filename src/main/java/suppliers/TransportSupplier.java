/*
 * A Firebase Provider whose get creates a new byte-array transport from the factory on each call,
 * choosing the encoding from kind.
 */
package suppliers;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

/**
 * The two transport providers of the ML Kit logger in one class: kind 2 gives the JSON
 * transport, any other kind the protobuf one; both carry the encoded bytes as they are.
 */
public final class TransportSupplier implements Provider {
    public final TransportFactory factory;
    public final int kind;

    public TransportSupplier(TransportFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only kind 2 selects json; 0, 1 or any other value selects proto.
        Encoding encoding = Encoding.of(kind == 2 ? "json" : "proto");
        // The identity transformer sends the bytes unchanged, so they must already be encoded in
        // the chosen format.
        return factory.getTransport("FIREBASE_ML_SDK", byte[].class, encoding, bytes -> bytes);
    }
}
