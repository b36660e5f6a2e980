/*
 * Holder classes whose private constructors stop outside code creating instances.
 */
package obfuscated;

public final class Flags
{

    private Flags() {
    }

    public static final class Kind
    {

        private Kind() {
        }
    }
    
}
