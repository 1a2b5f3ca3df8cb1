package app.delivery;

public abstract class DeliveryStyles {
    public static final u0.b_2 buttonStyle;

    static {
        // Built once at class load and shared. It wraps the single PermissionButtonContent
        // instance.
        buttonStyle = new u0.b_2(false, 1253889065, PermissionButtonContent.INSTANCE);
    }
}
