/*
 * Rewrites ServerResponse objects so their bodies pass through KeystoreCipher. decryptResponse
 * requires the X-App-Encrypted header to equal "true", swaps in the decrypted body and removes
 * that header. encryptRequest encrypts the body and sets the header to "true". Both replace
 * Content-Length with the new body's length. Any exception in either method sets the shared
 * encryptionFailed flag. From then on encryptRequest always throws, while decryptResponse still
 * runs.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicBoolean

/** Encrypts and decrypts the bodies of responses marked with the X-App-Encrypted header. */
@SingletonMarker
@ComponentMarker
@GeneratedMarker
@SourceInfo
class ResponseEncryptionInterceptor @InjectMarker constructor(
    @NonNullAnnotation
    @JvmField val cryptoUtil: KeystoreCipher
) {
  @JvmField val lazyCryptoLoader = LazyFactory.createLazy { false }
  @JvmField val encryptionFailed: AtomicBoolean = AtomicBoolean(false)

  fun decryptResponse(
      response: ServerResponse
  )  : ServerResponse {
    // Only the exact string "true" passes, so a missing header also throws.
    if (response.header("X-App-Encrypted") != "true") {
      throw IllegalStateException(
          "Trying to decrypt a response that has not been encrypted!")
    }

    try {
      val body : ResponseBody? = response.body
      // A null body throws IllegalArgumentException, which the catch below records as a failure
      // too.
      val responseBody = requireNotNull(body)
      val responseBodyByteArray = responseBody.bytes()
      val decryptedResponseBody =
          ResponseBody.create(
              cryptoUtil.decrypt(responseBodyByteArray), responseBody.contentType())
      return response.toBuilder().apply {
        body(decryptedResponseBody)
        // The old Content-Length is removed before the new one is added, so only the header
        // matching the decrypted size remains.
        removeHeader("Content-Length")
        header("Content-Length", decryptedResponseBody.contentLength().toString())
        removeHeader("X-App-Encrypted")
      }
          .build()
    } catch (e: Exception) {
      // Remember the failure; encryptRequest refuses to run afterwards
      encryptionFailed.set(true)
      throw e
    }
  }

  fun encryptRequest(
      request: ServerResponse
  )  : ServerResponse {

    if (encryptionFailed.get()) {
      throw IllegalStateException(
          "This function should not be called without calling shouldUseEncryption() first")
    }

    try {
      val body : ResponseBody? = request.body
      val requestBody = requireNotNull(body)
      val requestBodyByteArray = requestBody.bytes()
      val encryptedRequestBody =
          ResponseBody.create(
              cryptoUtil.encrypt(requestBodyByteArray), requestBody.contentType())

      return request.toBuilder().apply {
        body(encryptedRequestBody)
        removeHeader("Content-Length")
        header("Content-Length", encryptedRequestBody.contentLength().toString())
        header("X-App-Encrypted", "true")
      }
          .build()
    } catch (e: Exception) {
      // Remember the failure; further encryption is refused
      encryptionFailed.set(true)
      throw e
    }
  }
}
