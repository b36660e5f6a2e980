package de.talvovio.meincongstar.features.main.mars;

/**
 * Represents the status group of the Option.
 */
public enum OptionStatusGroup {

    /**
     * ORDERED is listed before ACTIVE, as an option is ordered before it becomes active.
     */
    ORDERED,

    ACTIVE,

    INACTIVE
}
