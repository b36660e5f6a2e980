/*
 * Factory whose one override builds a ServiceClient from the given context, looper, config and the
 * connected and failed listeners.
 */
package obfuscated;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends ServiceApi.ClientFactory {
    public ClientBuilder() {
    }

    @Override
    public final ServiceApi.ApiClient buildClient(Context context, Looper looper, ClientConfig config, Object obj, ConnectionHost.ConnectedListener listener, ConnectionHost.FailedListener callback) {
        // Only the no-options variant is accepted.
        ServiceApi.Options.NoOptions options = (ServiceApi.Options.NoOptions) obj;
        // The options object is only cast and not handed on; the client gets the other arguments.
        return new ServiceClient(context, looper, config, listener, callback);
    }
}
