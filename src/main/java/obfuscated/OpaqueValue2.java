/*
 * Class whose toString throws a NullPointerException instead of returning any text.
 */
package obfuscated;

public class OpaqueValue2 {

    @Override
    public final String toString() {
        throw null;
    }
}
