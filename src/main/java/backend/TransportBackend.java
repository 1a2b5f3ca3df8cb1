package backend;

import com.google.firebase.encoders.DataEncoder;

/**
 * What a CCT upload needs from its backend: the read timeout in milliseconds and the encoder of the
 * request body.
 */
public final class TransportBackend {
    public final int readTimeout;
    public final DataEncoder encoder;

    public TransportBackend(int readTimeout, DataEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
