package de.talvovio.meincongstar.core.network.mars.simcard

import androidx.annotation.Keep

/**
 * Status, mit dem die einzelnen Sperren repräsentiert werden
 */
@Keep
enum class BarringStatus {
    ACTIVE,
    INACTIVE,
    SETTING,
    RESETTING,
    /**
     * SETTING and RESETTING sit between ACTIVE and INACTIVE as transitional states.
     */
    UNKNOWN;

    companion object
}
