package de.talvovio.meincongstar.core.network.mars.topup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ApiName
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class TopUpRequest(
    val amount: Amount?,
    val type: Type,
    val bankAccount: BankAccount?,
    val cashCode: String?
) {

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
         * ApiName sets the wire name, so TEN travels as AMOUNT_10 while displayValue stays "10".
         */
        @ApiName("AMOUNT_10")
        TEN("10"),

        @ApiName("AMOUNT_15")
        FIFTEEN("15"),

        @ApiName("AMOUNT_20")
        TWENTY("20"),

        @ApiName("AMOUNT_25")
        TWENTY_FIVE("25"),

        @ApiName("AMOUNT_30")
        THIRTY("30"),

        @ApiName("AMOUNT_40")
        FORTY("40"),

        @ApiName("AMOUNT_50")
        FIFTY("50");

        companion object {
            /**
             * Returns null for any value outside the seven listed amounts, for example "35" or
             * "10.00".
             */
            fun fromDisplayValue(displayValue: String) =
                entries.firstOrNull { it.displayValue == displayValue }
        }
    }
}
