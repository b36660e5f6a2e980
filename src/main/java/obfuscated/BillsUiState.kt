package obfuscated

import androidx.annotation.StringRes
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import de.talvovio.meincongstar.core.ui.components.ContentState
import java.time.LocalDate
import java.time.YearMonth

/**
 * The bills list's model (features/bills BillsRepository, BillsViewModel, BillsView), written from
 * its callers.
 */

/** One bill as BillsRepository reads it from the bills API; ordered by date. */
data class Bill(
    val id: String,
    val invoiceId: String,
    val name: String,
    val date: LocalDate,
    val billingPeriod: String?,
    val amount: Double?,
    val billType: BillType,
) : Comparable<Bill> {
    override fun compareTo(other: Bill): Int = date.compareTo(other.date)

    /** The month of the bill's date. */
    fun billingMonth(): YearMonth = YearMonth.from(date)
}

/** What a bill download needs: the bill's id and the name its file is saved under. */
interface BillInfo {
    val id: String
    val name: String
    fun fileName(): String = name
}

/** An invoice (monthly, one-time or total) in the bills list. */
data class InvoiceInfo(
    override val id: String,
    override val name: String,
    val description: String?,
    val amount: Double?,
    val formattedMonth: String,
    val type: BillType,
) : BillInfo, java.io.Serializable

/** An itemized statement (EVN) of a month in the bills list. */
data class ItemizedInfo(
    override val id: String,
    override val name: String,
    val description: String?,
    val formattedMonth: String,
) : BillInfo, java.io.Serializable

/** One row of a month: its invoice and/or its itemized statement. */
data class BillMonth(
    val date: LocalDate,
    val invoiceInfo: InvoiceInfo?,
    val currentMonthInfo: ItemizedInfo?,
) : java.io.Serializable

/** Orders the month keys (DateFormats.groupedBills) newest first. */
class BillsMonthComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int =
        YearMonth.parse(b, DateFormats.groupedBills).compareTo(YearMonth.parse(a, DateFormats.groupedBills))
}

/**
 * The bills screen's state: loading or not, the bills by month key, whether there are none, the
 * title, which months are open, and the toolbar's two icons.
 */
data class BillsUiState(
    val screenState: ContentState,
    val bills: Map<String, List<BillMonth>>,
    val isEmpty: Boolean,
    @StringRes val titleResId: Int,
    val expandedMonths: Set<String> = emptySet(),
    val showSettings: Boolean = false,
    val showCollectiveDownload: Boolean = false,
)

/** The headline of one month: its year and month names and, if any, a sum. */
data class MonthHeadlineData(val yearLabel: String, val monthLabel: String, val sum: Double?)

/** The entry of a row: the month's invoice, its itemized statement, the row's date and name. */
data class MonthlyBillEntry(val bill: InvoiceInfo?, val yearMonth: LocalDate, val name: String, val evn: ItemizedInfo?)

/** Bills shown together on a card. */
data class BillsCardData(val entries: List<MonthlyBillEntry>)

/** The month name of a bill's date (Februar). */
fun monthText(date: LocalDate): String = date.format(java.time.format.DateTimeFormatter.ofPattern("MMMM", java.util.Locale.GERMAN))

/** The year of a bill's date (2025). */
fun yearText(date: LocalDate): String = date.year.toString()
