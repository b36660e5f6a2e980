/*
 * Holds a list of credential options plus optional calling-app details, and moves them in and out
 * of a Bundle through the platform BeginGetCredentialRequest, which needs API 34. toBundle builds
 * the platform request, maps each option with CredentialOptionMapper and stores the result under a
 * fixed key. fromBundle reads that same key and passes the parcel to BeginGetCredentialConverter,
 * so both methods must keep using one key string.
 */
package obfuscated

import android.os.Bundle
import android.service.credentials.BeginGetCredentialRequest
import androidx.annotation.RequiresApi
import java.util.stream.Collectors

class BeginGetCredentialRequestData constructor(
    val options: ArrayList<CredentialOption>,
    private val callingAppInfo: CallingAppInfo?
) {
    @AnnotationI
    object BeginGetCredentialRequestBundler {
        @JvmStatic
        @RequiresApi(34)
        fun toBundle(
            bundle: Bundle,
            request: BeginGetCredentialRequestData
        ) {
            val requestBuilder = BeginGetCredentialRequest.Builder()
            // Calling-app info is copied only when present; with a null the builder is left
            // without any.
            request.callingAppInfo?.apply {
                val callingAppInfo = android.service.credentials.CallingAppInfo(packageName, signingInfo, origin)
                requestBuilder.setCallingAppInfo(callingAppInfo)
            }
            // Options keep their list order, since the sequential stream maps and collects them in
            // order.
            val frameworkRequest = requestBuilder.setBeginGetCredentialOptions(
                request.options.stream().map(
                    CredentialOptionMapper.INSTANCE
                ).collect(
                    Collectors.toList()
                )
            ).build()
            bundle.putParcelable(
                "androidx.credentials.provider.BeginGetCredentialRequest",
                frameworkRequest
            )
        }

        @JvmStatic
        @RequiresApi(34)
        @Throws(BundleReadException::class)
        fun fromBundle(bundle: Bundle): BeginGetCredentialRequestData? {
            val frameworkRequest = bundle.getParcelable(
                "androidx.credentials.provider.BeginGetCredentialRequest", BeginGetCredentialRequest::class.java
            )
            // Returns null when nothing is stored under the key, without calling the converter.
            return frameworkRequest?.let { BeginGetCredentialConverter.fromFrameworkRequest(it) }
        }
    }

    companion object
}
