/*
 * Drives a bills screen: it loads bills from the repository, groups them into rows per formatted
 * month, and stores that map in the saved state under "bills". The stored map is combined with
 * loading, expanded-month and TalkBack flags into a single uiState flow. fetchRequiredData is the
 * entry point: it tracks the page view and, when a connection is present, calls fetchData. Errors
 * and other one-shot results go out through nextActions, and downloads of single bills or all
 * listed bills are handed to the repository.
 */
package de.talvovio.meincongstar.features.bills

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.download.OpenOrShareFileException
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.util.emitIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.BillInfo
import obfuscated.BillMonth
import obfuscated.BillsMonthComparator
import obfuscated.BillsUiState
import obfuscated.DateFormats
import obfuscated.InvoiceInfo
import obfuscated.ItemizedInfo
import de.talvovio.meincongstar.shared.network.MobileConnection

class BillsViewModel @Inject constructor(
    private val mobileConnection: MobileConnection,
    private val repository: BillsRepository,
    private val tracking: Tracking,
    private val savedStateHandle: SavedStateHandle,
    private val navController: NavController,
) : ViewModel() {

    /**
     * With no replay, an action emitted while nothing collects is lost rather than delivered
     * later.
     */
    val nextActions = MutableSharedFlow<NextAction>(replay = 0)
    val refreshTrigger = MutableStateFlow(0)
    private val isLoading = MutableStateFlow(false)
    /**
     * Holds the map keys of the months the user has opened; the keys are the same strings used in
     * the bills map.
     */
    private val expandedMonths = MutableStateFlow(emptySet<String>())
    private val talkBackActive = MutableStateFlow(false)

    // title shown on the screen, passed in via the saved state
    val titleResId: Int = savedStateHandle.get<Int>("intent_extra_bills_title") ?: R.string.bills_title

    /**
     * The bills come from the saved state, so the last loaded map survives recreation and every
     * write to "bills" re-emits uiState. The empty flag is true only when no bills are stored and
     * no load is running.
     */
    val uiState = let {
        val savedBills = savedStateHandle.getStateFlow("bills", emptyMap<String, List<BillMonth>>())

        combineStates(savedBills, isLoading, expandedMonths, talkBackActive) { allBills, isLoading, expanded, talkBack ->
            BillsUiState(
                if (isLoading) ContentState.Loading<Unit>() else ContentState.Empty,
                allBills,
                allBills.isEmpty() && !isLoading,
                titleResId,
                // With TalkBack every month is open, so all rows can be reached.
                if (talkBack) allBills.keys else expanded,
            )
        }
    }

    /**
     * Page path used for tracking, depending on which kind of bills is shown.
     */
    fun trackingPath(): List<String> =
        if (titleResId == R.string.bills_itemized_statements_title) {
            listOf("vertrag", "rechnungen-und-evn", "einzelverbindungsnachweise")
        } else {
            listOf("vertrag", "rechnungen-und-evn", "rechnungen")
        }

    fun fetchData() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                // Sorting in reverse natural order puts the newest bills first, so the months
                // below are listed in the order of their first bill in that list.
                val billsFromMars = repository.getBills(false)
                    .sortedWith(reverseOrder())
                val months = billsFromMars.map { it.date }.distinct()

                // pair the formatted month String -> List of bills
                val billsByMonth = months.map { month ->
                    val formattedMonth = month.format(DateFormats.billsMonth)
                    // This string, not the date, becomes the map key, so different dates that
                    // format alike share one entry; the fold below merges them.
                    val billsAsString = month.format(DateFormats.groupedBills)
                    val billsOfAMonth = billsFromMars.filter { it.date == month }

                    // Only the first monthly invoice of a date is used; any further ones are not
                    // shown.
                    val currentMonth = billsOfAMonth
                        .find { it.billType == BillType.MONTHLY_INVOICE }
                        ?.let {
                            InvoiceInfo(
                                id = it.id,
                                name = it.name,
                                description = it.billingPeriod,
                                amount = it.amount,
                                formattedMonth = formattedMonth,
                                type = it.billType,
                            )
                        }

                    val itemizedStatement = billsOfAMonth
                        .find { it.billType == BillType.ITEMIZED_STATEMENT }
                        ?.let {
                            ItemizedInfo(
                                id = it.id,
                                name = it.name,
                                description = it.billingPeriod,
                                formattedMonth = formattedMonth
                            )
                        }

                    // The combined month row is built only if at least one of the invoice and the
                    // itemized statement exists.
                    val currentMonthHasBills = listOfNotNull(currentMonth, itemizedStatement).isNotEmpty()

                    // Each one-time or total invoice becomes its own row with no itemized
                    // statement; bills of any other type are left out.
                    val otherInvoices = billsOfAMonth
                        .filter { it.billType in listOf(BillType.ONE_TIME_INVOICE, BillType.TOTAL_INVOICE) }
                        .map {
                            BillMonth(
                                date = month,
                                invoiceInfo = InvoiceInfo(
                                    id = it.id,
                                    name = it.name,
                                    description = it.billingPeriod,
                                    amount = it.amount,
                                    formattedMonth = formattedMonth,
                                    type = it.billType,
                                ),
                                currentMonthInfo = null
                            )
                        }

                    val monthData = if (currentMonthHasBills) {
                        listOf(
                            BillMonth(
                                date = month,
                                invoiceInfo = currentMonth,
                                currentMonthInfo = itemizedStatement,
                            )
                        )
                    } else {
                        emptyList()
                    }

                    // Within a key the separate invoices come before the combined row.
                    billsAsString to otherInvoices + monthData
                }.fold(LinkedHashMap<String, List<BillMonth>>()) { merged, (key, bills) ->
                    merged[key] = (merged[key] ?: emptyList()) + bills
                    // Example: if two dates give the key "K", with rows [A] and [B, C], the entry
                    // ends up as [A, B, C]; insertion order is replaced by the comparator just
                    // below.
                    merged
                }

                // Writing here updates the saved-state flow, which rebuilds uiState.
                savedStateHandle["bills"] = billsByMonth.toSortedMap(BillsMonthComparator())
            } catch (e: Throwable) {
                // On any failure the previously stored bills are left unchanged, and a generic
                // error is sent.
                nextActions.emit(NextAction.ShowError(R.string.bills_error_title))
            } finally {
                // Resets loading on both success and failure, so the loading state cannot stay on.
                isLoading.value = false
            }
        }
    }

    /**
     * Triggers a download of the targeted bill.
     *
     * @param item the information of the bill to download
     */
    fun download(item: BillInfo) {
        // Each call starts its own coroutine, so several downloads can run at once, and none of
        // them touches the loading flag.
        viewModelScope.launch {
            try {
                repository.downloadAndShowBillsInformation(
                    item.id,
                    item.fileName()
                )
            } catch (t: Throwable) {
                when (t) {
                    is OpenOrShareFileException -> {
                        // ".pdf" is passed as the message argument, so the error names the file
                        // type that could not be opened.
                        nextActions.emitIn(viewModelScope, NextAction.ShowError(R.string.error_no_suitable_application_for_opening_available, listOf(".pdf")))
                    }
                    else -> nextActions.emitIn(viewModelScope, NextAction.ShowError(R.string.bills_error_title))
                }
            }
        }
    }

    /**
     * Tracks the page view and loads the bills, or reports a missing internet connection.
     */
    fun fetchRequiredData() {
        // Tracking happens before the connection check, so offline visits are counted too.
        tracking.trackViewEvent(trackingPath())
        if (mobileConnection.isNetworkConnected) {
            fetchData()
        } else {
            // When offline no load starts, and the stored bills and the loading flag stay as they
            // are.
            nextActions.emitIn(viewModelScope, NextAction.ShowError(R.string.no_internet_connection))
        }
    }

    fun observeTalkBackActivation(enabled: Boolean) {
        // While this is true, uiState treats every month as expanded, whatever expandedMonths
        // holds.
        talkBackActive.value = enabled
    }

    /** The itemized statements' settings (connection data). */
    fun openSettings() {
        navController.navigate("connection_data_config")
    }

    /** Downloads every invoice and itemized statement listed. */
    fun downloadAll() {
        // Reads the current snapshot only. Example: a month with a monthly invoice, an itemized
        // statement and one one-time invoice produces three downloads.
        uiState.value.bills.values.flatten()
            .flatMap { listOfNotNull(it.invoiceInfo, it.currentMonthInfo) }
            .forEach(::download)
    }

    fun handleEvent(event: BillsUiEvent) {
        // A toggle adds the key if it is absent and removes it if present. The set keeps changing
        // while TalkBack is on; it just has no visible effect until TalkBack is off.
        when (event) {
            is BillsUiEvent.ToggleMonth -> expandedMonths.value =
                expandedMonths.value.let { if (event.monthlyBills.key in it) it - event.monthlyBills.key else it + event.monthlyBills.key }
            is BillsUiEvent.OpenBill -> download(event.bill)
            is BillsUiEvent.OpenEvn -> download(event.evn)
        }
    }

    sealed class NextAction {
        object NavigateBack : NextAction()
        /**
         * args are format arguments for the message resource and default to none.
         */
        data class ShowError(@StringRes val messageId: Int, val args: List<Any> = listOf<Any>()) : NextAction()
    }

    companion object
}
