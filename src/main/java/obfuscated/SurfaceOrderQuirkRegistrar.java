/*
 * Constructing it looks up SurfaceOrderQuirk in the quirk registry and discards the result.
 */
package obfuscated;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public class SurfaceOrderQuirkRegistrar {
    public SurfaceOrderQuirkRegistrar() {
        QuirkRegistry.INSTANCE.get(SurfaceOrderQuirk.class);
    }
}
