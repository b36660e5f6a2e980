/*
 * Client builder that creates a WorkAccountClient from the context and looper, a fixed value of
 * 120, the config and both callbacks. The options argument is not passed on.
 */
package obfuscated;

import android.content.Context;
import android.os.Looper;

final class WorkAccountClientFactory extends ServiceApi.ClientBuilder {
    public WorkAccountClientFactory() {}

    @Override // obfuscated.ServiceApi.ClientBuilder
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig config, Object options, LegacyBase2.Listener listener, LegacyBase2.Callback callback) {
        return new WorkAccountClient(context, looper, 120, config, listener, callback);
    }
}
