/*
 * Abstract image metadata exposing a rotation value and a transform Matrix.
 */
package obfuscated;

import android.graphics.Matrix;

@ValueType
@InternalApi
public abstract class ImageTransform implements ImageMetadata {

    public abstract int getRotation();

    public abstract Matrix getMatrix();
}
