/*
 * Callback adapter whose handle method throws NullPointerException for any input.
 */
package obfuscated;

class EmptyCallbackAdapter extends IndexedCallback {
    @Override // obfuscated.IndexedCallback
    public final void handle(int i, CallbackData callbackData) {
        throw null;
    }
}
