/*
 * Carries one option offered for booking, as deserialized with Gson; every constructor parameter
 * has a default.
 */
package de.talvovio.meincongstar.features.main.mars

import com.google.gson.annotations.SerializedName

data class AvailableOptionDto(
    var option: OptionDto? = null,
    var optionId: String = "",
    var replaces: String? = null,
    @SerializedName(value = "chargedPrice", alternate = ["price"]) var price: Float? = null,
    var priceUnit: String? = null,
    var originalPrice: Float? = null,
    var bookable: AvailableOptionState? = null,
)
