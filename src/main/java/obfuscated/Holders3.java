/*
 * Groups twenty-two empty, static, final nested holder classes under an outer class that cannot be
 * instantiated. Each class here, outer and nested, declares no fields or methods and has only a
 * private no-argument constructor. As a result, none of them can be created from code outside
 * Holders3.
 */
package obfuscated;

public final class Holders3 {

    /**
     * This private constructor leaves Holders3 serving only as a namespace for the nested types.
     */
    private Holders3() {
    }

    /**
     * Because these classes are static, they need no Holders3 instance. Because they are final
     * with private constructors, they cannot be subclassed or created outside this file.
     */
    public static final class CharlieHolder{
        private CharlieHolder(){}
    }
    public static final class FoxtrotHolder{
        private FoxtrotHolder(){}
    }
    public static final class DeltaHolder{
        private DeltaHolder(){}
    }

    public static final class HotelHolder{
        private HotelHolder(){}
    }
    public static final class EchoHolder{
        private EchoHolder(){}
    }

    public static final class RomeoHolder{
        private RomeoHolder(){}
    }
    public static final class BravoHolder{
        private BravoHolder(){}
    }
    public static final class TangoHolder{
        private TangoHolder(){}
    }

    public static final class MikeHolder{
        private MikeHolder(){}
    }
    public static final class UniformHolder{
        private UniformHolder(){}
    }

    public static final class AlphaHolder{
        private AlphaHolder(){}
    }
    public static final class PapaHolder{
        private PapaHolder(){}
    }
    public static final class GolfHolder{
        private GolfHolder(){}
    }

    public static final class QuebecHolder{
        private QuebecHolder(){}
    }
    public static final class VictorHolder{
        private VictorHolder(){}
    }
    public static final class OscarHolder{
        private OscarHolder(){}
    }

    public static final class NovemberHolder{
        private NovemberHolder(){}
    }
    public static final class LimaHolder{
        private LimaHolder(){}
    }

    public static final class IndiaHolder{
        private IndiaHolder(){}
    }
    public static final class KiloHolder{
        private KiloHolder(){}
    }

    public static final class SierraHolder{
        private SierraHolder(){}
    }
    public static final class JulietHolder{
        private JulietHolder(){}
    }
}
