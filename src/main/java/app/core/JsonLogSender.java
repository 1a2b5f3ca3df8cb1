package app.core;

import android.content.Context;
import destination.LogDestination;
import lazy.LazyValue;
import logging.LogUpload;
import runtime.LogRuntime;
import runtime.LogTransport;
import runtime.LogTransportFactory;
import suppliers.TransportSupplier;
import transport.LogEvent;
import transport.LogPriority;
import transport.PayloadEncoding;

/**
 * Sends uploads through the JSON transport when settings.code is 0, otherwise through the proto
 * transport.
 */
public final class JsonLogSender implements LogSender {
    /**
     * Not final, because it stays null when the destination lacks JSON support.
     */
    public LazyValue jsonTransport;
    public final LazyValue protoTransport;
    public final LogSettings settings;

    public JsonLogSender(Context ctx, LogSettings settingsValue) {
        this.settings = settingsValue;
        LogDestination destination = LogDestination.INSTANCE;
        // The runtime must be initialized before getInstance is used.
        LogRuntime.initialize(ctx);
        LogTransportFactory transportFactory = LogRuntime.getInstance().newFactory(destination);
        // The JSON transport exists only when the destination supports that encoding.
        if (LogDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            this.jsonTransport = new LazyValue(new TransportSupplier(transportFactory, 2));
        }
        // Transports are lazy, so none is created until the first send that needs it.
        this.protoTransport = new LazyValue(new TransportSupplier(transportFactory, 3));
    }

    @Override
    public final void send(LogUpload upload) {
        int code = this.settings.code;
        // With code 0 and no JSON transport, the upload is dropped without error.
        if (code == 0) {
            LazyValue lazy = this.jsonTransport;
            if (lazy != null) {
                LogTransport transport = (LogTransport) lazy.get();
                // Nonzero flags send at DEFAULT priority and zero flags at VERY_LOW.
                if (upload.flags != 0) {
                    transport.send(new LogEvent(upload.bytes(code), LogPriority.DEFAULT, null));
                    return;
                } else {
                    transport.send(new LogEvent(upload.bytes(code), LogPriority.VERY_LOW, null));
                    return;
                }
            }
            return;
        }
        LogTransport transport2 = (LogTransport) this.protoTransport.get();
        if (upload.flags != 0) {
            byte[] bytes = upload.bytes(code);
            transport2.send(new LogEvent(bytes, LogPriority.DEFAULT, null));
        } else {
            byte[] bytes = upload.bytes(code);
            transport2.send(new LogEvent(bytes, LogPriority.VERY_LOW, null));
        }
    }
}
