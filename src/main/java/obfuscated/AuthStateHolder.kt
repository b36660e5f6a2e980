/*
 * Bundles an auth delegate, a repository and an error-body converter, injected through the
 * constructor, with a mutable AuthState holder.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.oauth.OauthErrorResponse
import okhttp3.ResponseBody

@TypeScopeMarker
@RuntimeMarker2
@GeneratedMarker
@DataClassAnnotation
class AuthStateHolder @InjectionPoint constructor(
    val publicServices: RemoteAuthDelegate,
    val authRepository: AuthRepository,
    val errorConverter: ErrorConverter<ResponseBody, OauthErrorResponse>,
) {
    /**
     * Begins as null; no AuthState exists until a caller sets one.
     */
    val state: MutableState2<AuthState?> = MutableStateFactory.create(null as AuthState?);
}
