/*
 * Exposes one shared SingletonContract instance; the private constructor blocks creating instances
 * outside the class.
 */
package obfuscated;

@ObjectMarker
public class PrivateSingleton implements SingletonContract {

    public static final PrivateSingleton INSTANCE = new PrivateSingleton();

    private PrivateSingleton() {
    }
}
