/*
 * Abstract spec base whose DEFAULT_VALUE constant is set to zero in a static initializer.
 */
package obfuscated;

public abstract class AbstractSpec extends SpecBase implements SpecContract {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
