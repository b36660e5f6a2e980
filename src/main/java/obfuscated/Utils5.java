/*
 * Class tagged with ClassMarker whose private constructor blocks outside instantiation.
 */
package obfuscated;

@ClassMarker
public class Utils5
{

    private Utils5()
    {
    }
}
