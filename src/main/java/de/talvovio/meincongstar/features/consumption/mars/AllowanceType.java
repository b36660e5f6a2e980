/*
 * Three kinds of allowance: not possible, limited or flat rate.
 */
package de.talvovio.meincongstar.features.consumption.mars;

public enum AllowanceType {
    NOT_POSSIBLE,
    LIMITED,
    FLATRATE
}
