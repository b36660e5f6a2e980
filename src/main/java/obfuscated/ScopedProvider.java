/*
 * Memoizing provider: the first get pulls a value from the wrapped factory under a lock, caches
 * it, and later calls return the cache without locking.
 */
package obfuscated;

public final class ScopedProvider<T> implements ValueProvider<T>, LazyValue<T> {

  /**
   * Sentinel meaning no value yet, compared by identity so that null can be cached as a real
   * result.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile ValueFactory delegate;
  public volatile Object instance;

  /** Wraps delegate in a {@link ScopedProvider} if it is not already a {@link ScopedProvider}. */
  public static ValueProvider of(ValueFactory delegate) {
    // Throws NullPointerException for a null delegate before any wrapping happens.
    delegate.getClass();
    // Avoids double-wrapping: a delegate that is already a ScopedProvider is returned unchanged.
    if ((Object) delegate instanceof ScopedProvider) {
      return (ValueProvider) delegate;
    }
    ScopedProvider scopedProvider = new ScopedProvider<>();
    // The instance must start as the sentinel or get would skip calling the delegate.
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.delegate = delegate;
    return scopedProvider;
  }

  @Override
  public final T get() {
    // Lock-free fast path; the volatile read makes a published instance visible to all threads.
    Object result = instance;
    if (result == UNINITIALIZED) {
      // Second check under the lock ensures only one thread calls the delegate even when several
      // saw the sentinel.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // The delegate may re-enter get on this provider on the same thread, since the lock is
          // reentrant.
          result = delegate.get();
          Object currentInstance = instance;

          // A recursive call may already have stored a different instance.
          if ((currentInstance != UNINITIALIZED) && (currentInstance != result)) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // Dropping the delegate releases it once the value is cached; it is never called again.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
