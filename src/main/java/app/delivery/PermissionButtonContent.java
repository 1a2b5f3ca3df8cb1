package app.delivery;

import Y.a0_2;

import k0.j3_2;

/**
 * Contenido del botón de permisos.
 */
public final class PermissionButtonContent implements I5.f_2 {
    public static final PermissionButtonContent INSTANCE = new PermissionButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((a0_2) obj, (m0.n_2) obj2, ((Number) obj3).intValue());
        return x5.n_2.a;
    }

    public final void invoke(a0_2 rowScope, m0.n_2 composer, int n) {
        u2.i_2.t(rowScope, "$this$Button");
        m0.r_2 composerImpl;
        // Se omite la recomposición si nada cambió.
        if ((n & 0x51) == 16 && (composerImpl = (m0.r_2) composer).B()) {
            composerImpl.P();
        } else {
            j3_2.b("Conceder Permisos", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }
}
