package de.talvovio.meincongstar.features.consumption.data;

/**
 * Representation of the current state of the data consumption feature.
 */
public enum DataConsumptionUpdateState {

    /**
     * Default state when none of the other states below apply.
     */
    NOMINAL,

    LOGGED_OUT,

    NO_CONTRACT_SELECTED,

    OBSOLETE_CONTRACT_SELECTED,

    LOADING_INITIALLY,

    /* The device is offline */
    DEVICE_IS_OFFLINE,

    IO_ERROR,

    HTTP_ERROR,

    /**
     * Used when a failure fits none of the more specific states.
     */
    GENERIC_ERROR
}
