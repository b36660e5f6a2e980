/*
 * OkHttp interceptor that rewrites request URLs containing the placeholder segment
 * "/customers/-1/" to carry the stored customer id. It rewrites only when an access token is
 * stored and the customer id is non-empty. In every other case the request passes through
 * unchanged. Every request, rewritten or not, continues down the chain.
 */
package de.talvovio.meincongstar.features.contracts;

import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.oauth.AccessToken;
import de.talvovio.meincongstar.features.oauth.CustomerId;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MissingCustomerIdInterceptor implements Interceptor {

    private final Preference<String> accessTokenPreference;
    private final Preference<String> customerIdPreference;

    @Inject
    public MissingCustomerIdInterceptor(@AccessToken Preference<String> accessTokenPreference,
                                        @CustomerId Preference<String> customerIdPreference) {
        this.accessTokenPreference = accessTokenPreference;
        this.customerIdPreference = customerIdPreference;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // The builder starts as a copy of the original request, so a rewrite changes only the URL.
        Request.Builder request = chain.request().newBuilder();

        String customerId = customerIdPreference.get();

        if (accessTokenPreference.isSet()) {
            String originalUrl = chain.request().url().toString();

            // Replace the placeholder customer id with the stored one
            if (originalUrl.contains("/customers/" + -1 + "/") && !TextUtils.isEmpty(customerId)) {
                String newUrl = originalUrl.replace("/customers/" + -1 + "/",
                        "/customers/" + customerId + "/");
                request.url(newUrl);
            }
        }

        return chain.proceed(request.build());
    }
}
