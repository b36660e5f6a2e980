/*
 * A StatusCallbacks subclass in which both overrides throw NullPointerException through throw
 * null, whatever arguments they receive.
 */
package obfuscated;

class StubCallbacks extends StatusCallbacks {
    @Override // obfuscated.StatusCallbacks
    public final void onErrorReceived(int i, ErrorDetails error) {
        throw null;
    }

    @Override // obfuscated.StatusCallbacks
    public final void onStateChanged(int i, StateSnapshot state) {
        throw null;
    }
}
