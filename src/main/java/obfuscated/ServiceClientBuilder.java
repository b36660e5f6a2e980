/*
 * Factory that ServiceApi uses to create a ServiceClient: buildClient casts the generic options to
 * ClientOptions and passes them, with the context, looper, config and callbacks, into a new
 * client.
 */
package obfuscated;

import android.content.Context;
import android.os.Looper;

final class ServiceClientBuilder extends ServiceApi.ClientBuilder {
    public ServiceClientBuilder() {}

    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object options, ServiceApiClient.ConnectionCallbacks connectionCallbacks, ServiceApiClient.ConnectionFailedListener connectionFailedListener) {
        // An options object of another type fails here with ClassCastException.
        ClientOptions clientOptions = (ClientOptions) options;
        return new ServiceClient(context, looper, clientConfig, clientOptions, connectionCallbacks, connectionFailedListener);
    }
}
