/*
 * Creates the connected client for this API as a ClientImpl, built from the caller's context,
 * looper, settings and callbacks.
 */
package obfuscated;

import android.content.Context;
import android.os.Looper;

final class ClientFactory extends ServiceApi.ClientBuilder {
    public ClientFactory() {}

    @Override
    public final ServiceApi.ConnectedClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ClientConnection.Listener listener, ClientConnection.Callback callback) {
        // options must be a ClientOptions, or the cast throws ClassCastException.
        return new ClientImpl(context, looper, clientSettings, (ClientOptions) options, listener, callback);
    }
}
