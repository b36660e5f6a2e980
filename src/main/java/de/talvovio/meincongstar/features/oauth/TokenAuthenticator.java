/*
 * OkHttp authenticator that answers a challenged response by reading its WWW-Authenticate header.
 * A value containing "refresh" runs a blocking token refresh through AuthModel; on success it
 * retries the same request with the new bearer token. A value containing "reauthenticate" raises
 * ReauthenticationRequiredException, and any other value returns null so OkHttp stops retrying.
 */
package de.talvovio.meincongstar.features.oauth;

import de.talvovio.meincongstar.core.models.oauth.AuthModel;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import timber.log.Timber;

public class TokenAuthenticator implements Authenticator {

    private final AuthModel authModel;

    @Inject
    public TokenAuthenticator(AuthModel authModel) {
        this.authModel = authModel;
    }

    private boolean tryRefresh(Response response) {
        Timber.d("Authenticating for response: %s", response);
        Timber.d("Challenges: %s", response.challenges());
        // Blocks the calling OkHttp thread until refreshAuthAsync emits its first value, which is
        // taken as the refresh result.
        Boolean loginResponse = authModel.refreshAuthAsync(response).toBlocking().first();
        return loginResponse.booleanValue();
    }

    @Override
    public Request authenticate(Route route, Response response) throws ReauthenticationRequiredException {
        // A response without the challenge header is given up on by returning null.
        String tokenHeader = response.headers().get("WWW-Authenticate");
        if (tokenHeader == null) {
            return null;
        }
        // Matching is a case-sensitive substring test and "refresh" is tested first, so a header
        // holding both words refreshes rather than throws.
        if (tokenHeader.contains("refresh")) {
            boolean success = tryRefresh(response);
            if (success) {
                return buildTokenRequest(response);
            }
            return null;
        } else if (tokenHeader.contains("reauthenticate")) {
            throw new ReauthenticationRequiredException();
        }
        return null;
    }


    public Request buildTokenRequest(Response response) {
        // header() replaces any Authorization value on the copied request, and the token is read
        // after the refresh, so the retry carries the new token.
        return response.request()
                .newBuilder()
                .header("Authorization", "Bearer " + authModel.getAccessToken()).build();
    }

}
