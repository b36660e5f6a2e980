/*
 * Runs the provider setup and teardown with null before failing.
 */
package obfuscated;

public final class LazyProvider2 implements ValueFactory<ContentMarker> {
    @Override
    public final Object get() {
        ProviderSupport.setupProvider(null);
        ProviderSupport.tearDownProvider(null);
        // always fails with a NullPointerException
        throw null;
    }
}
