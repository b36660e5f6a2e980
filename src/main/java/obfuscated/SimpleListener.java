/*
 * CallbackListener that calls onAttached at once on add and does nothing on removal.
 */
package obfuscated;

class SimpleListener implements CallbackListener {
    public SimpleListener() {
    }

    @Override
    public final void addListener(Callback callback) {
        callback.onAttached();
    }

    @Override
    public final void removeListener(Callback callback) {
    }
}
