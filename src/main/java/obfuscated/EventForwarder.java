/*
 * Listener that turns each request callback into one newly created RequestEvent and sends it to
 * the delegate sink.
 */
package obfuscated;

final class EventForwarder extends BaseEventListener {
    public final EventSink delegate;

    public EventForwarder(EventSink delegate) {
        this.delegate = delegate;
    }

    @Override // obfuscated.BaseEventListener
    public final void onRequest(RequestData data) {
        RequestEvent event = new RequestEvent();
        this.delegate.send(event);
    }
}
