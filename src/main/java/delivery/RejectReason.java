/*
 * A fixed set of reasons, each with a display label set once in the constructor.
 */
package delivery;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The reasons a driver can give for rejecting an order or for a failed delivery, with the label the
 * reason sheet shows. The reason is sent by its name.
 */
public enum RejectReason {
    /**
     * The order of these constants is the sheet's order, because ENTRIES is built from values().
     * Renaming a constant changes the name that is sent, while changing a label only changes the
     * sheet.
     */
    TOO_FAR("Distancia muy larga"),
    VEHICLE_PROBLEM("Problema con el vehículo"),
    CLIENT_UNAVAILABLE("Cliente no disponible"),
    WRONG_ADDRESS("Dirección incorrecta"),
    OTHER("Otro motivo");

    /** Every reason, in the order the sheet lists them. */
    public static final List ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String label;

    RejectReason(String label) {
        this.label = label;
    }
}
