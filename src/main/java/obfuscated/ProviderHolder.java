/*
 * On class load registers a ProviderInitializer of kind 1 for the app context; provider is a
 * volatile slot.
 */
package obfuscated;

public class ProviderHolder {
    private ProviderHolder() {
    }

    public static volatile ProviderInstance provider;

    static {
        ProviderRegistry.INSTANCE.register(
                ContextSource.appContext(),
                new ProviderInitializer(1));
    }
}
