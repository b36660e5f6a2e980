/*
 * Base class whose final toString returns an empty string for every subclass.
 */
package obfuscated;

public class BlankToStringBase {

    @Override
    public final String toString() {
        return "";
    }
}
