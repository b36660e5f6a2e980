/*
 * Reports an UnsupportedCredentialException through the callback's onError when invoked. It throws
 * NullPointerException if callback was never set.
 */
package obfuscated

internal class CredentialUnsupportedCallback2 protected constructor() : () -> Unit {
    @JvmField var callback: CredentialCallback<CredentialResult, CredentialFailure>? = null

    override fun invoke() {
        callback!!.onError(UnsupportedCredentialException("Your device doesn't support credential manager"))
    }
}
