package de.talvovio.meincongstar.features.esim.mars

/**
 * eSIM state in MARS.
 */
enum class ESimStatus {
    /**
     * The order of these constants decides their ordinal values.
     */
    ALLOCATED,
    READY_FOR_ACTIVATION,
    READY_FOR_ACTIVATIONMNPIN,
    PENDING,
    ACTIVE,
    DELETED,
    ERROR,
    TEMPORARY_ERROR,
    UNKNOWN
}

/**
 * Whether an eSIM in [status] can be activated now.
 */
fun isReadyForActivation(status: ESimStatus?): Boolean =
    status == ESimStatus.READY_FOR_ACTIVATION || status == ESimStatus.READY_FOR_ACTIVATIONMNPIN
