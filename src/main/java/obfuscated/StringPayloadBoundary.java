/*
 * Web message payload that always reports type 0 and no supported features.
 */
package obfuscated;

import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

public class StringPayloadBoundary
        implements WebMessagePayloadBoundaryInterface {
    /**
     * Throws IllegalStateException unless n is 0, so getAsArrayBuffer, which asks for type 1,
     * always throws.
     */
    public final void checkType(int n) {
        if (n != 0) {
            throw new IllegalStateException(ParcelUtil.buildString(n, "Expected ", ", but type is 0"));
        }
    }

    @Override
    public final byte[] getAsArrayBuffer() {
        this.checkType(1);
        throw null;
    }

    @Override
    public final String getAsString() {
        this.checkType(0);
        return null;
    }

    @Override
    public final String[] getSupportedFeatures() {
        return new String[0];
    }

    @Override
    public final int getType() {
        return 0;
    }
}
