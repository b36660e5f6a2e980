/*
 * Parcelable data holding an optional payer, an updatable flag that defaults to false, and an
 * optional reason.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayPalAccount(

        val payer: String? = null,
        val updatable: Boolean? = false,
        val reason: String? = null

) : Parcelable
