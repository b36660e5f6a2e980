/*
 * Declares a static ApiDescriptor whose client builder creates a DynamicLinksClient, plus a client
 * class that hands its context, activity, descriptor, options and settings to AbstractBuilder. The
 * descriptor is built once, during class initialization, from a fresh ClientKey, the builder and a
 * fixed API name.
 */
package obfuscated;

import android.content.Context;
import android.os.Looper;

import androidx.credentials.playservices.HiddenActivity;

public class DynamicLinksClient2 extends AbstractBuilder<ApiDescriptor.Options.NoOptions> {

    public static final ApiDescriptor API;
    static {

        ApiDescriptor.ClientKey clientKey = new ApiDescriptor.ClientKey<>();

        ApiDescriptor.ClientBuilder builder = new ApiDescriptor.ClientBuilder<DynamicLinksClient, ApiDescriptor.Options.NoOptions>() {
            @Override
            public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
                // Context, looper, settings and both callbacks are passed straight through,
                // alongside the fixed constant 131.
                return new DynamicLinksClient(context, looper, 131, settings, callbacks, failedListener);
            }
        };

        API = new ApiDescriptor<>("DynamicLinks.API", builder, clientKey);
    }


    public DynamicLinksClient2(Context context, HiddenActivity activity, ApiDescriptor api, ApiDescriptor.Options options, AbstractBuilder.Settings settings) {

        super(context, activity, api, options, settings);
    }
}
