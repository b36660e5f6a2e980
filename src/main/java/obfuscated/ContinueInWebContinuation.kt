/*
 * Requests a token for the URL built by the generator's urlBuilder. It then turns loading on and
 * passes the redirect URL, tracking data and success callback to executeSafely, with errorAction
 * as the error handler.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

private class ContinueInWebContinuation(
    val generator: WebTokenGenerator,
    val url: String,
    val trackingData: TrackingData,
    val successAction: Function0<Unit>,
    val errorAction: Function1<Throwable, Unit>
) {
    suspend fun invoke() {
        val tokenService = generator.tokenService
        val signedUrl = tokenService.requestToken(generator.urlBuilder.build(url))
        val redirectUrl = signedUrl.redirectUrl
        // Loading is only turned on after requestToken returns, so if the token request throws,
        // loadingState is left untouched.
        generator.loadingState.update(true)
        generator.executeSafely(CompositionLambda(generator, redirectUrl, trackingData, successAction, 13), errorAction)
    }
}
