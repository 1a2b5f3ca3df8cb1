/*
 * Gates a toggle callback: the checked value reaches onToggle only when enabled is true, and a
 * null argument throws on unboxing before that check.
 */
package app.delivery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnToggleHandler implements Function1 { public final boolean enabled; public final Function1 onToggle;
public OnToggleHandler(final Function1 onToggle, final boolean enabled) { this.enabled = enabled; this.onToggle = onToggle; }
@Override public final Object invoke(final Object it
) { final Boolean checked = (Boolean)it; checked.booleanValue(); if (enabled) { onToggle.invoke(checked); } return Unit.INSTANCE; } }
