/*
 * Declares a single abstract moveTo that takes x, y and a Compose Path.
 */
package app.core;

import androidx.compose.ui.graphics.Path;

public abstract class PathBuilder {
    public abstract void moveTo(float x, float y, Path path);
}
