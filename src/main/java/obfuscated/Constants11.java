/*
 * Holder classes whose private constructors stop outside code creating instances.
 */
package obfuscated;

public final class Constants11
{

    private Constants11()
    {
    }

    public static final class Kind
    {

        private Kind()
        {
        }
    }

}
