package de.talvovio.meincongstar.core.network.mars.simcard

import androidx.annotation.Keep

/**
 * Status mit dem mitgeteilt wird, welche Sperren gesetzt oder gelöscht werden können
 */
@Keep
enum class BarringChangeStatus {
    SET_ALLOWED,
    RESET_ALLOWED,
    NOT_ALLOWED,
    /**
     * UNKNOWN is listed last, after the three concrete change permissions.
     */
    UNKNOWN;

    companion object
}
