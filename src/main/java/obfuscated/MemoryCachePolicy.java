/*
 * Picks a no-op transition for memory-cache hits and for any resource after the first. Otherwise
 * it returns null.
 */
package obfuscated;

public class MemoryCachePolicy<R> implements TransitionProvider<R> {
    @Override // obfuscated.TransitionProvider
    public final ResourceTransition build(DataOrigin origin, boolean isFirstResource) {
        if (origin == DataOrigin.MEMORY_CACHE || !isFirstResource) {
            return NoOpTransition.INSTANCE;
        }
        return null;
    }
}
