/*
 * Holds two required strings, areaCode and number, with no defaults.
 */
package de.talvovio.meincongstar.features.main.mars

data class MsisdnDto(val areaCode: String, val number: String)
