package de.talvovio.meincongstar.features.options.mars;

/**
 * Availability of an option for booking; only CAN_ADD and CAN_CHANGE describe states in which the
 * user can act on the option.
 */
public enum AvailableOptionState {

    /**
     * Indicates that this option can be added.
     */
    CAN_ADD,

    /**
     * Indicates that this option can be changed to another.
     */
    CAN_CHANGE,

    /**
     * Indicates that this option can not be added because it is
     * already on the basket.
     */
    AWAITING_CHANGE,

    /**
     * Indicates that this option can not be added because it is
     * already on the basket but because there is another option
     * already in place.
     */
    AWAITING_END,

    /**
     * Indicates that this option can not be added.
     */
    NOT_BOOKABLE

}
