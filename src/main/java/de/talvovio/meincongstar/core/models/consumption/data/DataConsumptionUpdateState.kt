package de.talvovio.meincongstar.core.models.consumption.data

/**
 * How the last update of a contract's data consumption ended. NOMINAL is a successful update;
 * IO_ERROR, HTTP_ERROR and DEVICE_IS_OFFLINE count as failed updates (see
 * DataConsumption.updateFailed).
 */
enum class DataConsumptionUpdateState {
    NOMINAL,
    LOGGED_OUT,
    NO_CONTRACT_SELECTED,
    OBSOLETE_CONTRACT_SELECTED,
    LOADING_INITIALLY,
    DEVICE_IS_OFFLINE,
    IO_ERROR,
    HTTP_ERROR,
}
