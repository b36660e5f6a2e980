package obfuscated;

import java.util.HashMap;

public final class NullKeyCache {
    /**
     * The map built below is discarded, and NONE is always null.
     */
    public static final Object NONE;

    static {
        new HashMap<>();
        NONE = null;
    }

    private NullKeyCache() {
    }
}
