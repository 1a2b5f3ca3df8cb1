package app.orders2;

/** Origen por el cual llegó el pedido */
public enum DeliverySource { WEBSOCKET, PUSH }
