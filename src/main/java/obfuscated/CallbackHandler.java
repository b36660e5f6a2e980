/*
 * Message handler bound to a Looper that, on dispatch, locks the ResultSource and passes its
 * result to the listener only while ready is set; otherwise nothing is delivered.
 */
package obfuscated;

import android.os.Looper;

class CallbackHandler extends MessageHandler {

  public final ResultListener callback;
  public final ResultSource source;

  public CallbackHandler(ResultSource s, Looper looper, ResultListener callback) {
    super(looper);
    this.source = s;
    this.callback = callback;
  }

  @Override
  public final void dispatch() {
    synchronized (source) {
      if (source.ready) {
        callback.onResult(source.result);
      }
    }
  }

}
