/*
 * TokenApi that forwards refreshAccessToken unchanged to a wrapped TokenApi and returns its
 * response. Subclasses cannot override that method.
 */
package obfuscated

@AnnotationA
@ClassMarker
@AnnotationC
open class WebLoginServices @ConstructorAnnotation constructor(@AnnotationG private val delegate: TokenApi) : TokenApi {

    final override suspend fun refreshAccessToken(
        clientId: String,
        clientSecret: String,
        refreshToken: String,
    ): AccessTokenResponse =
        delegate.refreshAccessToken(clientId, clientSecret, refreshToken)
}
