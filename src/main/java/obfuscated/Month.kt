/*
 * Data model for one month's bill group in a list, with display text, bills, an expanded flag and
 * test-tag data; the nested no-arg constructor yields index 0 and empty strings.
 */
package obfuscated

import java.time.YearMonth

@ModelMarker
data class Month(
    val headline: MonthHeadline,
    val year: String,
    val yearMonth: YearMonth,
    val bills: ArrayList<Any?>,
    val isExpanded: Boolean,
    val testTagData: MonthTestTagData
) {
    @ModelMarker
    data class MonthTestTagData(
        val index: Int,
        val period: String,
        val germanMonth: String
    ) {
        constructor() : this(0, "", "")
    }
}
