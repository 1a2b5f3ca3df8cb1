/*
 * Creates the three composable lambdas for the scan screen once, when the class loads, each
 * wrapping a stateless singleton; ButtonLambda, for one, passes galleryButtonLambda to Button.
 */
package app.tordatro.scan;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Lambdas composables compartidas de la pantalla de escaneo.
 */
public abstract class ScanComposables {
    public static final ComposableLambdaImpl dataLambda;
    public static final ComposableLambdaImpl galleryButtonLambda;
    public static final ComposableLambdaImpl settingsButtonLambda;

    static {
        GalleryButtonContent galleryButtonContent = GalleryButtonContent.INSTANCE;
        // Each wrapper takes an integer, a false flag and its content singleton, and the three
        // integers differ from one another.
        galleryButtonLambda = new ComposableLambdaImpl(1680090895, false, galleryButtonContent);
        DataContent dataContent = DataContent.INSTANCE;
        dataLambda = new ComposableLambdaImpl(611115912, false, dataContent);
        SettingsButtonContent settingsButtonContent = SettingsButtonContent.INSTANCE;
        settingsButtonLambda = new ComposableLambdaImpl(1148057676, false, settingsButtonContent);
    }
}
