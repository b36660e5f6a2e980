package de.talvovio.meincongstar.core.network.mars.resetpassword

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import obfuscated.HttpErrorException

/**
 * Der Fehler wird geworfen, wenn der Code zu oft falsch eingegeben wurde
 */
@Keep
@DataClassAnnotation
class BruteForceProtectionError(override val message: String?, errorCode: String, errorReason: String?) : HttpErrorException(message, 0, errorCode, errorReason) {

    /**
     * The constant 429 is only declared here; the exception itself passes 0 as its status to
     * HttpErrorException.
     */
    companion object {
        const val BRUTE_FORCE_PROTECTION_HTTP_ERROR_CODE = 429
    }
}
