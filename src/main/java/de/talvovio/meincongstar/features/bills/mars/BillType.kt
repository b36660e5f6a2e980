/*
 * Lists the bill kinds, with UNKNOWN as a catch-all constant.
 */
package de.talvovio.meincongstar.features.bills.mars

enum class BillType {
    MONTHLY_INVOICE,
    ITEMIZED_STATEMENT,
    ONE_TIME_INVOICE,
    TOTAL_INVOICE,
    UNKNOWN
}
