package de.talvovio.meincongstar.core.network.mars.topup

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
enum class TopUpStatus {
    /**
     * Das initiale Topup ist erforderlich
     */
    INITIAL_TOP_UP_REQUIRED,

    /**
     * Das initiale Topup wird bearbeitet
     */
    INITIAL_TOP_UP_IN_PROGRESS,

    /**
     * Das initiale Topup wurde erfolgreich durchgeführt
     */
    INITIAL_TOP_UP_SUCCESSFUL,

    /**
     * Das Produkt nicht für Force Top-Up berechtigt
     */
    NOT_ALLOWED,

    /**
     * Die Bankverbindung wurde noch nicht angegeben
     */
    BANK_ACCOUNT_MISSING,

    /**
     * Die Bankverbindung wird gerade geändert
     */
    BANK_ACCOUNT_IS_BEING_CHANGED,

    /**
     * Die Bankverbindung wird ungültig
     */
    BANK_ACCOUNT_UPDATE_REQUIRED,

    /**
     * Das Produkt hat bereits ein Top-Up pro Monat
     */
    MONTHLY_TOP_UP_EXISTS,

    /**
     * Unbekannter Status
     */
    UNKNOWN;

    companion object {

        /**
         * JvmStatic lets Java callers use TopUpStatus.from without going through Companion.
         */
        @JvmStatic
        fun from(status: String): TopUpStatus {
            // Matches the raw wire string against each constant's name, so the comparison is
            // case-sensitive and an exact match is required.
            val value = entries.firstOrNull { it.toString() == status }
            // Any string that matches no constant, including an empty one, maps to UNKNOWN instead
            // of throwing, so new server values never crash parsing.
            return value ?: UNKNOWN
        }
    }
}
