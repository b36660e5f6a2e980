/*
 * A deprecated holder for the Factory interface, whose private constructor prevents any instances.
 */
package obfuscated;

@Deprecated
@ApiMarker
public class ServiceFactory3 {
    private ServiceFactory3() {
    }

    public interface Factory {
    }
}
