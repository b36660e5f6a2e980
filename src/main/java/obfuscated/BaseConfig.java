/*
 * Provides a base builder for Config3. Its static block sets NONE to 0 and creates a lookup table
 * and a DefaultOptions instance when the class is first loaded.
 */
package obfuscated;

public class BaseConfig extends AbstractBuilder<Config3>
{
    public static final int NONE;
    
    static {
        NONE = 0;
        new LookupTables.Table<>();
        new DefaultOptions();
    }
    
    protected BaseConfig() {
        super(null, null, null, null, null);
    }
}
