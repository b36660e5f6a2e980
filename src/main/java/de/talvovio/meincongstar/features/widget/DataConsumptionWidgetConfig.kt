/*
 * Gson-mapped settings of one placed widget: its instance id, the contract and msisdn it shows,
 * and three colors. Each field also accepts a one-letter alternate key from a to f. @Keep protects
 * the class from shrinking.
 */
package de.talvovio.meincongstar.features.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataConsumptionWidgetConfig(
    @SerializedName(value = "widgetInstanceId", alternate = ["a"])
    val widgetInstanceId: Int,
    @SerializedName(value = "contractId", alternate = ["b"])
    var contractId: String = "",
    @SerializedName(value = "msisdn", alternate = ["c"])
    var msisdn: String = "",
    @SerializedName(value = "backgroundColor", alternate = ["d"])
    var backgroundColor: Int,
    @SerializedName(value = "textColor", alternate = ["e"])
    var textColor: Int,
    @SerializedName(value = "usedVolumeColor", alternate = ["f"])
    var usedVolumeColor: Int,
)
