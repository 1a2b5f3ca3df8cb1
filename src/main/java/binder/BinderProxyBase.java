package binder;

import android.os.IBinder;

/**
 * The Play services binder proxies in one class; code tells them apart.
 */
public class BinderProxyBase extends com.google.android.gms.internal.common.zza {
    public final int code;

    public BinderProxyBase(IBinder binder, String descriptor, int code) {
        super(binder, descriptor);
        this.code = code;
    }
}
