/*
 * Abstract handler base whose nested listener class has a final event callback, so subclasses of
 * that listener cannot override it.
 */
package obfuscated;

abstract class AbstractCallbackHandler extends CallbackHandlerBase {
    public AbstractCallbackHandler() {}

    public class Callback extends CallbackSource.Listener {
        @Override
        public final void onEvent(CallbackSource source, int i) {
            throw null;
        }
    }
}
