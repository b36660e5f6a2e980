/*
 * Watches every response for status 409 and starts a logout while a session is authenticated. The
 * response is always returned unchanged, so callers still see the 409.
 */
package de.talvovio.meincongstar.shared.network;

import de.talvovio.meincongstar.core.models.oauth.AuthModel;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Response;

public class NonAdministrableContractInterceptor implements okhttp3.Interceptor {

    private final AuthModel authModel;

    @Inject
    public NonAdministrableContractInterceptor(AuthModel authModel) {
        this.authModel = authModel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return handleResponse(chain.proceed(chain.request().newBuilder().build()));
    }

    public Response handleResponse(Response response) {
        boolean accountSuspended = response.code() == 409;
        if (accountSuspended) {
            // Locking on the interceptor runs the authentication check and the logout start one
            // thread at a time. The logout result is subscribed to but not waited for.
            synchronized (this) {
                if (authModel.isAuthenticated()) { // Only log out an active session
                    authModel.logout().subscribe();
                }
            }
        }
        return response;
    }
}
