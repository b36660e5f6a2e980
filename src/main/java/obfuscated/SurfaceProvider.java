/*
 * Abstract ImageSpec value type whose subclasses supply the Surface to use.
 */
package obfuscated;

import android.view.Surface;

@ValueType
public abstract class SurfaceProvider implements ImageSpec {
    public abstract Surface getSurface();
}
