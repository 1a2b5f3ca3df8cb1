package app.tordatro.scan;

import lambdas.LayoutFunction;

/**
 * Lambdas composables compartidas de la pantalla de escaneo.
 */
public abstract class ScanComposables {
    public static final LayoutFunction dataLambda;
    public static final LayoutFunction galleryButtonLambda;
    public static final LayoutFunction settingsButtonLambda;

    static {
        GalleryButtonContent galleryButtonContent = GalleryButtonContent.INSTANCE;
        // Each content is wrapped with its own integer key, and the three keys are distinct. Keep
        // each key tied to the same content.
        galleryButtonLambda = new LayoutFunction(false, 1680090895, galleryButtonContent);
        DataContent dataContent = DataContent.INSTANCE;
        dataLambda = new LayoutFunction(false, 611115912, dataContent);
        SettingsButtonContent settingsButtonContent = SettingsButtonContent.INSTANCE;
        settingsButtonLambda = new LayoutFunction(false, 1148057676, settingsButtonContent);
    }
}
