/*
 * Runs an OAuth authorization-code exchange as a resumable coroutine with up to three suspensions,
 * and label records which one it is at. First it asks the repository to refresh its auth state
 * from the authorization response. Next it builds a token request from that response and hands it
 * to the repository's auth service, with a callback that resumes this coroutine. Last it passes
 * the resulting token response and exception to handleTokenResponse and returns the Boolean that
 * call produces. On every resume, any failure carried in the result is rethrown first.
 */
package obfuscated

import android.net.Uri
import android.text.TextUtils
import java.util.Collections

@DebugMetadata(c = "de.talvovio.meincongstar.core.models.oauth.AuthRepository\$exchangeAuthCode\$2", f = "AuthRepository.kt", l = [373, 374, 375], m = "invokeSuspend")
internal class ExchangeAuthCodeCoroutine(
    authRepository: AuthRepository,
    authorizationResponse: net.openid.appauth.h,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<in Boolean>, Any?> {
    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val authRepository: AuthRepository = authRepository

    @JvmField
    internal val authorizationResponse: net.openid.appauth.h = authorizationResponse

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        // A new instance is built from the captured repository and response, so each start begins
        // at label 0.
        return ExchangeAuthCodeCoroutine(authRepository, authorizationResponse, continuation)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Boolean>): Any? {
        // The scope argument is not stored; only the continuation is threaded into the new
        // instance.
        return (create(scope, continuation) as ExchangeAuthCodeCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 starts at the top. Label 1 resumes after the refresh and goes on to build the
        // request. Label 2 resumes with the callback's Pair and skips building. Label 3 returns
        // the handler's result directly. Any other label is an illegal resume.
        val label = this.label
        run l1@{
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(outcome)
                        return outcome
                    }
                    ResultKt.throwOnFailure(outcome)
                    return@l1
                }
                ResultKt.throwOnFailure(outcome)
            } else {
                ResultKt.throwOnFailure(outcome)
                // label is set before the call, so if the refresh suspends, the next resume
                // continues into request building.
                this.label = 1
                if (authRepository.refreshAuthState(authorizationResponse, this) === suspended) {
                    return suspended
                }
            }
            // builds the token request that exchanges the authorization code
            val response = authorizationResponse
            // Always passes, because the additional exchange parameters are the empty map.
            Preconditions.checkNotNull(Collections.EMPTY_MAP, "additionalExchangeParameters cannot be null")
            val authorizationCode = response.d
            // A missing authorization code aborts the exchange before any request is built.
            if (authorizationCode == null) {
                throw IllegalStateException("authorizationCode not available for exchange request")
            }
            val request = response.a
            val builder = net.openid.appauth.u.b(request.a_4, request.b_4)
            Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
            builder.d = "authorization_code"
            val redirectUri: Uri? = request.h
            // A redirect URI is optional, but if one is present it must have a scheme, or
            // checkNotNull throws.
            if (redirectUri != null) {
                Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
            }
            builder.e = redirectUri
            val codeVerifier: String? = request.l
            // A code verifier is validated only when present; a null verifier stays null on the
            // request.
            if (codeVerifier != null) {
                CodeVerifierUtil.checkCodeVerifier(codeVerifier)
            }
            builder.i = codeVerifier
            Preconditions.checkNotEmpty(authorizationCode, "authorization code must not be empty")
            builder.g = authorizationCode
            builder.b()
            val extraValue: String? = request.k
            // TextUtils.isEmpty treats null and empty alike, so both cases leave the builder
            // holding null.
            if (TextUtils.isEmpty(extraValue)) {
                builder.c = null
            } else {
                builder.c = extraValue
            }
            val tokenRequest = builder.a()
            this.label = 2
            // SafeContinuation bridges the callback: getOrThrow returns the value if
            // TokenExchangeCallback has already resumed it, and returns the suspension marker
            // otherwise.
            val safeContinuation = SafeContinuation<Any?>(IntrinsicsKt.intercepted(this))
            authRepository.authService.b().a(tokenRequest, TokenExchangeCallback(safeContinuation))
            outcome = safeContinuation.getOrThrow()
            if (outcome === suspended) {
                return suspended
            }
        }
        // The callback delivers a Pair of token response and exception, and either half may be
        // null.
        val pair = outcome as Pair<*, *>
        val tokenResponse = pair.component1() as net.openid.appauth.v?
        val exception = pair.component2() as net.openid.appauth.e?
        this.label = 3
        // Because label is 3 before this call, a suspended handler's result is later returned as
        // is from the label 3 branch.
        val handled = authRepository.handleTokenResponse(tokenResponse, exception, this)
        if (handled !== suspended) {
            return handled
        }
        return suspended
    }
}
