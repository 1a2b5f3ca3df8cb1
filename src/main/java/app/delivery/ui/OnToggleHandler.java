package app.delivery.ui;

/**
 * Toggles are dropped while disabled. A null value still throws when unboxed, even when the
 * handler is disabled.
 */
public final class OnToggleHandler implements I5.c_2 { public final boolean enabled; public final I5.c_2 onToggle;
public OnToggleHandler(final I5.c_2 onToggle, final boolean enabled) { this.enabled = enabled; this.onToggle = onToggle; }
@Override public final Object invoke(final Object it
) { final Boolean obj = (Boolean)it; obj.booleanValue(); if (enabled) { onToggle.invoke(obj); } return x5.n_2.a; } }
