/*
 * Observable change callback whose onChanged treats its first argument as the Observable that
 * changed.
 */
package obfuscated;

class ObservableCallback implements Observable.Callback<Observable<Object>> {
    @Override
    public final void onChanged(Object obj, boolean z) {
        Observable observable = (Observable) obj;
        throw new NullPointerException();
    }
}
