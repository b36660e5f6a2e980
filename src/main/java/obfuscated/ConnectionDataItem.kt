package obfuscated

import androidx.annotation.DrawableRes

/**
 * One connection data record as the connection data list shows it: the type's icon and amount
 * (duration, count), the day and time, the called party and the charged amount, with the texts
 * screen readers read for the date and the charge.
 */
data class ConnectionDataItem(
    @DrawableRes val type: Int,
    val amount: String,
    val day: String,
    val date: String,
    val time: String,
    val label: String,
    val amountCharges: String,
    val amountChargesContentDescription: String,
)
