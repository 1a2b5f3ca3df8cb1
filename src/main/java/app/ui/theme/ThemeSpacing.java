package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The theme's spacing steps, in dp. The composables read them with current(composer); with no
 * provider above, the defaults hold.
 */
public final class ThemeSpacing {
    public static final ProvidableCompositionLocal<ThemeSpacing> LOCAL =
            CompositionLocalKt.staticCompositionLocalOf(() -> new ThemeSpacing(8, 16, 24, 32));

    public final float small;
    public final float medium;
    public final float large;
    public final float extraLarge;

    public ThemeSpacing(float small, float medium, float large, float extraLarge) {
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    public static ThemeSpacing current(Composer composer) {
        return (ThemeSpacing) composer.consume(LOCAL);
    }
}
