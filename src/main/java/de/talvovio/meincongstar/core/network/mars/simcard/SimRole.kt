/*
 * Lists SIM card roles, plus UNKNOWN; its companion object is empty.
 */
package de.talvovio.meincongstar.core.network.mars.simcard

import androidx.annotation.Keep

@Keep
enum class SimRole {
    MAIN_CARD,
    MULTI_CARD,
    BUNDLED_CARD,
    UNKNOWN;

    companion object
}
