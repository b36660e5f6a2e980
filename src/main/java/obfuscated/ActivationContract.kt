package obfuscated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.euicc.EuiccManager
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the device's eUICC activation (the LPA app) for an eSIM; the LPA asks the app's
 * ESimService for the activation code. The result is whether the LPA reported success. Input: the
 * code the screen holds; without one the LPA is told to scan the QR code instead.
 */
class ActivationContract : ActivityResultContract<String?, Boolean>() {
    override fun createIntent(context: Context, input: String?): Intent =
        Intent(EuiccManager.ACTION_START_EUICC_ACTIVATION)
            .putExtra(EuiccManager.EXTRA_USE_QR_SCANNER, input == null)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
