package de.talvovio.meincongstar.features.oauth;

import android.text.TextUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored access token as a Bearer Authorization header to the requests of the
 * OAuth-protected client; without a token the request goes out unchanged (TokenAuthenticator
 * answers the server's challenge then).
 */
public class OauthInterceptor implements Interceptor {

    private final AuthModel authModel;

    @Inject
    public OauthInterceptor(AuthModel authModel) {
        this.authModel = authModel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = authModel.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + accessToken).build());
    }
}
