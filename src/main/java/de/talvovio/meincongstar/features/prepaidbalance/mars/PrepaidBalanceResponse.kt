/*
 * Models a prepaid balance and the nullable time it was last checked, which Gson reads from the
 * "timestamp" key.
 */
package de.talvovio.meincongstar.features.prepaidbalance.mars

import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName

data class PrepaidBalanceResponse(
    val balance: Double = 0.0,

    @SerializedName("timestamp")
    val lastCheckedDate: ZonedDateTime?
)
