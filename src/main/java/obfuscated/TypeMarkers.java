/*
 * Holder of five empty marker interfaces, with the same class annotations as TargetApiMarkers.
 */
package obfuscated;

@MarkerHost
@MarkerScope
public class TypeMarkers {

    public interface AlphaMarker {
    }

    public interface BetaMarker {
    }

    public interface GammaMarker {
    }

    public interface DeltaMarker {
    }

    public interface EpsilonMarker {
    }
}
