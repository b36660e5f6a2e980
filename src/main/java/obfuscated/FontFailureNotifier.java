/*
 * A Runnable that passes the stored failure reason to the holder's callback. The callback is read
 * when run() executes, not at construction, and a null callback makes the run do nothing.
 */
package obfuscated;

class FontFailureNotifier implements Runnable {
    public final FontCallbacks.Holder holder;
    public final int reason;

    public FontFailureNotifier(FontCallbacks.Holder holder, int reason) {
        this.holder = holder;
        this.reason = reason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FontResources.RetrievalCallback callback = this.holder.callback;
        if (callback != null) {
            callback.onFontRetrievalFailed(this.reason);
        }
    }
}
