/*
 * Class initialization creates and discards one Marker instance.
 */
package obfuscated;

@Keep2
public class Preloader2 {
    public static final class Marker {
        
    }

    static {
        new Marker();
    }
}
