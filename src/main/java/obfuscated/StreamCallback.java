/*
 * Callback for stream output requests. Implementers must provide consume; the other methods by
 * default forward to consume, ignore state changes, return an empty policy and return the default
 * surface resolver.
 */
package obfuscated;

public interface StreamCallback {

    /**
     * Ignores clockType and forwards the request to consume.
     */
    default void consumeWithOptions(OutputRequest request, ClockType clockType) {
        consume(request);
    }

    void consume(OutputRequest request);

    default void onStateChanged(StreamState streamState) {
    }

    default Fetcher getPolicy() {
        return ImmediateTask.EMPTY;
    }

    default SurfaceResolver resolve(DeviceInfo deviceInfo) {
        return SurfaceResolver.DEFAULT;
    }

    @InternalApi
    enum StreamState {
        ACTIVE_STREAMING,
        ACTIVE_NON_STREAMING,
        INACTIVE
    }
}
