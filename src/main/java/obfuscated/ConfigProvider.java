/*
 * Declares a ProviderBase that also hands out a ConfigValue on request.
 */
package obfuscated;

public interface ConfigProvider extends ProviderBase {
    ConfigValue getConfig();
}
