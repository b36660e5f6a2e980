/*
 * Lists the fixed top-up amounts. Gson serializes each one as a two-decimal string, while
 * displayValue holds the whole-number text.
 */
package de.talvovio.meincongstar.features.topup.mars

import com.google.gson.annotations.SerializedName

enum class TopUpAmountType(val displayValue: String) {
    @SerializedName("15.00")
    FIFTEEN("15"),

    @SerializedName("30.00")
    THIRTY("30"),

    @SerializedName("50.00")
    FIFTY("50");

    companion object {
        /**
         * Only displayValue is compared, so from("30") gives THIRTY, while "30.00" or any unlisted
         * text gives null.
         */
        fun from(amount: String): TopUpAmountType? {
            return TopUpAmountType.values().firstOrNull { it.displayValue == amount }
        }
    }
}
