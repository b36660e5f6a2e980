/*
 * Enumerates contingent kinds: EMPTY and UNDEFINED alongside telephony, data, SMS, music and
 * other.
 */
package de.talvovio.meincongstar.features.changetariff.mars;

public enum  ContingentType {
    EMPTY, TELEPHONY, DATA, SMS, MUSIC, OTHER, UNDEFINED;
}
