/*
 * Non-instantiable holder of fourteen empty nested token classes, each with a private constructor.
 * None can be created outside this type, and none declares fields or methods, so they serve only
 * as type names.
 */
package obfuscated;

public final class TokenHolder {
    private TokenHolder() {
    }

    /**
     * Each nested token class follows the same pattern: final, no members, and a constructor only
     * the holder can call.
     */
    public static final class ColorTokens {
        private ColorTokens() {
        }
    }

    public static final class TypographyTokens {
        private TypographyTokens() {
        }
    }

    public static final class MotionTokens {
        private MotionTokens() {
        }
    }

    public static final class SpacingTokens {
        private SpacingTokens() {
        }
    }

    public static final class SizeTokens {
        private SizeTokens() {
        }
    }

    public static final class OpacityTokens {
        private OpacityTokens() {
        }
    }

    public static final class IconTokens {
        private IconTokens() {
        }
    }

    public static final class StateTokens {
        private StateTokens() {
        }
    }

    public static final class DensityTokens {
        private DensityTokens() {
        }
    }

    public static final class ScrimTokens {
        private ScrimTokens() {
        }
    }

    public static final class DividerTokens {
        private DividerTokens() {
        }
    }

    public static final class ElevationTokens {
        private ElevationTokens() {
        }
    }

    public static final class ShapeTokens {
        private ShapeTokens() {
        }
    }

    public static final class BorderTokens {
        private BorderTokens() {
        }
    }
}
