/*
 * Lists the nine states an eSIM status can take; @Keep keeps the constant names from being shrunk
 * or renamed.
 */
package de.talvovio.meincongstar.core.network.mars.esim

import androidx.annotation.Keep

@Keep
enum class ESimStatus {
    ALLOCATED,
    READY_FOR_ACTIVATION,
    READY_FOR_ACTIVATION_MNPIN,
    PENDING,
    ACTIVE,
    DELETED,
    ERROR,
    TEMPORARY_ERROR,
    UNKNOWN
}
