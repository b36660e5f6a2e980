package obfuscated;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Declares nothing beyond what it inherits from RefProvider.
 */
final class LazyRefHolder extends RefProvider {
    // Creates an instance and a reference to the default provider; neither is kept.
    static {
        RefProvider initial = NoOpProvider.instance;
        new LazyRefHolder();
        new AtomicReference<>(initial);
    }

    public LazyRefHolder() {
    }
}
