package de.talvovio.meincongstar.core.network.mars.simcard

import androidx.annotation.Keep

/**
 * Die möglichen Typen, mit denen eine Sperre an der SIM Karte gesetzt werden kann
 */
@Keep
enum class BarringType {
    CONTRACT,
    OUTGOING_CALL_PREM,
    THIRD_PARTY,
    SIM_CARD,
    /**
     * UNKNOWN is declared after the four concrete barring types.
     */
    UNKNOWN;

    companion object
}
