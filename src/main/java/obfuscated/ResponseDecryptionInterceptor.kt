/*
 * Forces gzip as the only Accept-Encoding on every request. Responses flagged with X-App-Encrypted
 * "true" are decrypted. A decryption failure calls wipeDataModel.wipe and rethrows the same
 * exception. Responses whose Content-Encoding is gzip get their body re-wrapped with a buffered
 * source and a content length of -1.
 */
package obfuscated

@AnnotationC class ResponseDecryptionInterceptor
@AnnotationF constructor(
    @AnnotationG val responseEncryptionUtil: ResponseEncryptionUtil,
    @AnnotationG val wipeDataModel: WipeDataModel
) : ResponseInterceptor {

    override fun resolve(chain: InterceptorChain): HttpResponse {
        val request = chain.request
        val newRequest = request.newBuilder()
        // Removing existing values first means gzip is the only Accept-Encoding header sent.
        newRequest.headers.removeAll("Accept-Encoding")

        newRequest.addHeader("Accept-Encoding", "gzip")

        var httpResponse = chain.proceed(newRequest.build())

        // A response with no body, or with the header absent or set to anything other than "true",
        // is kept as received.
        httpResponse = if (httpResponse.body == null || httpResponse.header("X-App-Encrypted") != "true") {
            httpResponse
        } else {
            try {
                responseEncryptionUtil.decrypt(httpResponse)
            } catch (e: Exception) {
                AppLogger.e(e, "Response decryption failed even though encryption seemed " +
                    "to be working in general.. clearing cache and throwing")
                wipeDataModel.wipe(null)
                throw e
            }
        }

        if ("gzip" == httpResponse.header(
                "Content-Encoding"))
        {
            val body = httpResponse.body
            val mediaType = body?.contentType()
            val parsedMediaType = mediaType?.mediaType
            // With no body, the elvis return hands back the response unchanged.
            val source = BufferedSourceWrapper(body?.source() ?: return httpResponse)
            val responseBuilder = httpResponse.newBuilder()
            val responseBody = ResponseBodyWrapper(parsedMediaType, -1L, source.buffer())
            responseBuilder.body = responseBody
            httpResponse = responseBuilder.build()
        }

        return httpResponse
    }
}
