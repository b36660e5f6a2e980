/*
 * DEFAULT_CONFIG is built once, when the interface initializes, from the entries of a fresh
 * ConfigValues.Builder that nothing here modifies.
 */
package obfuscated;

public interface ConfigDefaults {
    ConfigValues DEFAULT_CONFIG = createDefaultConfig();

    static ConfigValues createDefaultConfig() {
        new ConfigDefaults() {
        };
        ConfigValues.Builder builder = new ConfigValues.Builder();
        return new ConfigValues(builder.entries);
    }
}
