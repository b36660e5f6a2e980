/*
 * Two kinds of option subgroup: basic and turbo.
 */
package de.talvovio.meincongstar.features.main.mars;

public enum OptionSubGroupType {
    BASIC,
    TURBO
}
