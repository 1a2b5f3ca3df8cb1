/*
 * A one-method contract that takes a single LogUpload; delivery is up to the implementation.
 */
package app.core;

import logging.LogUpload;

/**
 * Sends one log upload; JsonLogSender is the one that hands it to the transport.
 */
public interface LogSender {
    void send(LogUpload upload);
}
