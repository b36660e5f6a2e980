/*
 * Bridges a success/failure callback into a FutureBridge resolver: success values go through a
 * cast to the pass-through transform and are resolved, while failures and any error thrown while
 * resolving are turned into a rejection.
 */
package obfuscated;

class CallbackObserver implements ResultCallback<Object> {
    public final FutureBridge.Resolver resolver;
    public final ResultTransform transform;

    public CallbackObserver(FutureBridge.Resolver resolver, ResultTransform transform) {
        this.resolver = resolver;
        this.transform = transform;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // The transform must be the pass-through one; the value is forwarded unchanged.
            ((PassthroughTransform) this.transform).getClass();
            this.resolver.resolve(obj);
        } catch (Throwable th) {
            // This catch also turns a ClassCastException from a transform of another type, or
            // anything thrown by resolve, into a rejection.
            this.resolver.reject(th);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // Failures skip the transform and reject directly.
        this.resolver.reject(th);
    }
}
