package de.talvovio.meincongstar.features.topup.mars

import a7.c_2

enum class TopUpAmountType(val displayValue: String) {
    @c_2("15.00")
    FIFTEEN("15"),

    @c_2("30.00")
    THIRTY("30"),

    @c_2("50.00")
    FIFTY("50");

    companion object {
        /**
         * Matches the short display value, so "15" gives FIFTEEN while "15.00" gives null.
         */
        fun from(amount: String): TopUpAmountType? {
            return TopUpAmountType.values().firstOrNull { it.displayValue == amount }
        }
    }
}
