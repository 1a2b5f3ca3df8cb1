/*
 * Sends LogUpload payloads through the Google datatransport runtime to the CCT destination. The
 * constructor initializes the runtime for the context and builds one factory, then wraps
 * TransportSupplier instances in Lazy so each Transport is created on its first get. The JSON
 * supplier exists only if CCT lists JSON among its encodings. send picks the transport from
 * settings.code: 0 uses the JSON one, and does nothing if it is absent; any other code uses the
 * proto one.
 */
package app.core;

import android.content.Context;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.firebase.components.Lazy;
import logging.LogUpload;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import suppliers.TransportSupplier;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Encoding;

public final class JsonLogSender implements LogSender {
    /**
     * Null when the destination lacks JSON support; it cannot be final because it is assigned only
     * inside the if.
     */
    public Lazy jsonTransport;
    public final Lazy protoTransport;
    public final LogSettings settings;

    public JsonLogSender(Context context, LogSettings settings) {
        this.settings = settings;
        CCTDestination destination = CCTDestination.INSTANCE;
        // Must come before getInstance, which throws if the runtime has not been initialized.
        TransportRuntime.initialize(context);
        TransportFactory transportFactory = TransportRuntime.getInstance().newFactory(destination);
        // The JSON transport exists only when the destination supports that encoding.
        if (destination.getSupportedEncodings().contains(Encoding.of("json"))) {
            this.jsonTransport = new Lazy(new TransportSupplier(transportFactory, 2));
        }
        this.protoTransport = new Lazy(new TransportSupplier(transportFactory, 3));
    }

    @Override
    public final void send(LogUpload upload) {
        int code = this.settings.code;
        if (code == 0) {
            Lazy jsonTransport = this.jsonTransport;
            if (jsonTransport != null) {
                Transport transport = (Transport) jsonTransport.get();
                // Nonzero flags send the bytes as a data event and zero as telemetry; the same
                // code is also passed to upload.bytes.
                if (upload.flags != 0) {
                    transport.send(Event.ofData(upload.bytes(code)));
                    return;
                } else {
                    transport.send(Event.ofTelemetry(upload.bytes(code)));
                    return;
                }
            }
            return;
        }
        Transport transport = (Transport) this.protoTransport.get();
        if (upload.flags != 0) {
            byte[] bytes = upload.bytes(code);
            transport.send(Event.ofData(bytes));
        } else {
            byte[] bytes = upload.bytes(code);
            transport.send(Event.ofTelemetry(bytes));
        }
    }
}
