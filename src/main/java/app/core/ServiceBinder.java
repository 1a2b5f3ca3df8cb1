/*
 * Adds nothing to BinderProxyBase: its constructor passes binder, descriptor and code straight up.
 */
package app.core;

import android.os.IBinder;
import binder.BinderProxyBase;

public final class ServiceBinder extends BinderProxyBase {
    public ServiceBinder(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
