/*
 * Describes a top-up request body: a required type plus nullable amount, bank account and cash
 * code, with any unused field left null.
 */
package de.talvovio.meincongstar.core.network.mars.topup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class TopUpRequest(
    val amount: Amount?,
    val type: Type,
    val bankAccount: BankAccount?,
    val cashCode: String?
) {

    /**
     * Type has no SerializedName, so each constant travels under its own name, such as
     * CASHCODE_TOPUP.
     */
    @Keep
    enum class Type {
        INSTANT_TOPUP,
        CASHCODE_TOPUP,
    }

    @Keep
    @DataClassAnnotation
    data class BankAccount(
        val iban: String,
        val bic: String
    )

    @Keep
    enum class Amount(val displayValue: String) {
        /**
         * SerializedName sets the wire name, so TEN travels as AMOUNT_10 while displayValue stays "10".
         */
        @SerializedName("AMOUNT_10")
        TEN("10"),

        @SerializedName("AMOUNT_15")
        FIFTEEN("15"),

        @SerializedName("AMOUNT_20")
        TWENTY("20"),

        @SerializedName("AMOUNT_25")
        TWENTY_FIVE("25"),

        @SerializedName("AMOUNT_30")
        THIRTY("30"),

        @SerializedName("AMOUNT_40")
        FORTY("40"),

        @SerializedName("AMOUNT_50")
        FIFTY("50");

        companion object {
            /**
             * Matches on displayValue, not the wire name: "25" gives TWENTY_FIVE, while
             * "AMOUNT_25" or "12" give null.
             */
            fun fromDisplayValue(displayValue: String) =
                entries.firstOrNull { it.displayValue == displayValue }
        }
    }
}
