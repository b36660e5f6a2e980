package de.talvovio.meincongstar.features.options.mars;

/**
 * The marker of a sub group.
 */
public enum OptionSubGroupType {

    /**
     * Marker distinguishing the basic sub group from the turbo sub group.
     */
    BASIC, TURBO

}
