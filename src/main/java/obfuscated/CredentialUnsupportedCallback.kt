package obfuscated

import androidx.credentials.CredentialManagerCallback
import kotlin.jvm.internal.Lambda

/** Reports to [callback] that the device doesn't support the credential manager. */
internal class CredentialUnsupportedCallback protected constructor() : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Must be set before invoke runs, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var callback: CredentialManagerCallback<FlowDataHolder, TypedException>

    /**
     * Always reports an error and never reports success.
     */
    override fun invoke() {
        val exception = CredentialUnsupportedException("Your device doesn't support credential manager")
        callback.onError(exception)
    }
}
