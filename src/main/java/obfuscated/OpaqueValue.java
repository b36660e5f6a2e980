/*
 * Class whose only declared member overrides toString.
 */
package obfuscated;

public class OpaqueValue {

    @Override
    public final String toString() {
        throw null;
    }

}
