/*
 * Implements ResultListener for ResultValue items, with one callback per received value and one
 * for an error.
 */
package obfuscated;

class ResultObserver implements ResultListener<ResultValue> {
    @Override
    public final void onNext(Object value) {
        ((ResultValue) value).getClass();
        throw null;
    }

    @Override
    public final void onError(Throwable th) {
        throw null;
    }
}
