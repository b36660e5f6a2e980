package de.talvovio.meincongstar.features.bills

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import obfuscated.AppTheme
import obfuscated.BillMonth
import obfuscated.BillsCardData
import obfuscated.BillsUiState
import obfuscated.InvoiceInfo
import obfuscated.ItemizedInfo
import obfuscated.MonthHeadlineData
import obfuscated.MonthlyBillEntry
import obfuscated.monthText
import obfuscated.yearText

/**
 * The parts of the bills list its view (BillsViewKt) uses, written from their callers.
 */

/** The bills of one month key (DateFormats.groupedBills) and whether the month is open. */
data class MonthlyBills(val key: String, val months: List<BillMonth>, val expanded: Boolean) {
    val headline: MonthHeadlineData
        get() = months.first().date.let { MonthHeadlineData(yearText(it), monthText(it), null) }
}

sealed class BillsUiEvent {
    data class ToggleMonth(val monthlyBills: MonthlyBills) : BillsUiEvent()
    data class OpenBill(val bill: InvoiceInfo, val entry: MonthlyBillEntry) : BillsUiEvent()
    data class OpenEvn(val evn: ItemizedInfo, val entry: MonthlyBillEntry) : BillsUiEvent()
}

/** A row's entry: the month's invoice (named as it) and its itemized statement. */
private fun BillMonth.entry() = MonthlyBillEntry(invoiceInfo, date, invoiceInfo?.name ?: currentMonthInfo?.name.orEmpty(), currentMonthInfo)

/** The months, newest first, or the empty text when there are no bills. */
@Composable
fun BillsScreenContent(uiState: BillsUiState, onEvent: (BillsUiEvent) -> Unit) {
    if (uiState.isEmpty) {
        emptyBillsList()
        return
    }
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimensions.spacingMedium)
    ) {
        uiState.bills.forEach { (key, months) ->
            if (months.isNotEmpty()) {
                monthlyBillsItem(MonthlyBills(key, months, key in uiState.expandedMonths), onEvent)
            }
        }
    }
}

/** The rows of an open month. */
@Composable
fun MonthBillRows(monthlyBills: MonthlyBills, onEvent: (BillsUiEvent) -> Unit) {
    Column {
        monthlyBills.months.forEachIndexed { position, month -> billRow(month.entry(), position, onEvent) }
    }
}

/** The rows of a card. */
@Composable
fun BillCardContent(card: BillsCardData, onEvent: (BillsUiEvent) -> Unit) {
    Column {
        card.entries.forEachIndexed { position, entry -> billRow(entry, position, onEvent) }
    }
}
