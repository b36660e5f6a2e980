/*
 * Holds a bill as received, with defaults for number and amount, and sorts by date.
 */
package de.talvovio.meincongstar.features.bills.mars

data class BillDto(val id: String,
                   val number: String? = "",
                   val name: String,
                   val date: String,
                   val period: String,
                   val amount: Double = 0.0,
                   val type: BillType) : Comparable<BillDto> {
    /**
     * Orders by plain string comparison of date, not by a parsed date.
     */
    override fun compareTo(other: BillDto) = date.compareTo(other.date)
}
