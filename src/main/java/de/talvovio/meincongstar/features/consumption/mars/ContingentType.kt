/*
 * Names the contingent kinds that the consumption classes compare against Contingent.type strings.
 */
package de.talvovio.meincongstar.features.consumption.mars

enum class ContingentType {
    PAY_PER_UNIT,
    FLATRATE,
    CONTINGENT
}
