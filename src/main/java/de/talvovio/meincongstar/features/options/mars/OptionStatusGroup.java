package de.talvovio.meincongstar.features.options.mars;

/**
 * Status of a booked option; ORDERED carries no description here.
 */
public enum OptionStatusGroup {

    ORDERED,

    /**
     * The option is currently active.
     */
    ACTIVE,


    /**
     * The option is currently inactive (or disabled).
     */
    INACTIVE

}
