package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank account the user entered on the screen before (IBAN and BIC), passed on as a screen
 * argument.
 */
@Parcelize
data class BankAccountInput(
    val iban: String?,
    val bic: String?,
) : Parcelable
