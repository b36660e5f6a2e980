/*
 * Pairs each salutation with a string resource, a numeric id and a one-letter abbreviation, and
 * parses an abbreviation back.
 */
package de.talvovio.meincongstar.features.main.mars

import androidx.annotation.StringRes
import de.talvovio.meincongstar.R

enum class Salutation(@StringRes val nameRes: Int, val id: Int, val abbreviation: String) {
    MALE(R.string.salutation_male, 1, "M"),
    FEMALE(R.string.salutation_female, 2, "F");

    companion object {

        /**
         * Matching is exact and case-sensitive: "M" gives MALE, while "m" or null gives null.
         */
        @JvmStatic
        fun fromString(abbreviation: String?): Salutation? {
            return when {
                abbreviation == MALE.abbreviation -> MALE
                abbreviation == FEMALE.abbreviation -> FEMALE
                else -> null
            }
        }
    }
}
