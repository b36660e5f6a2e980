package de.talvovio.meincongstar.features.bills.card

import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.network.mars.bills.Bill
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import de.talvovio.meincongstar.core.ui.components.chart.ChartBar
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceConfig
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceState
import de.talvovio.meincongstar.core.ui.components.fairprice.PriceAmount
import de.talvovio.meincongstar.core.util.BillDateFormatter
import de.talvovio.meincongstar.core.util.BaseViewModel
import de.talvovio.meincongstar.core.util.CoroutineUtils
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.combineFlows
import de.talvovio.meincongstar.core.util.deriveFlow
import de.talvovio.meincongstar.features.bills.BillsRepository
import de.talvovio.meincongstar.features.bills.SkeletonHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class BillsCardViewModel @Inject constructor(
    val navController: NavController,
    val billsRepository: BillsRepository,
    private val skeletonHandler: SkeletonHandler,
    selectedContractRepository: SelectedContractRepository
) : BaseViewModel(),
    BillsCardContract {

    private val observedContract = selectedContractRepository.observeContract()

    /**
     * A null contract counts as neither prepaid nor postpaid.
     */
    private val hasPrepaidContract: DerivedStateFlow<Boolean> =
        observedContract.deriveFlow { contract -> contract?.isPrepaid == true }

    private val hasPostpaidContract: DerivedStateFlow<Boolean> =
        observedContract.deriveFlow { contract -> contract?.isPostpaid == true }

    // Only store a single error that is changed over time depending
    // on the intermediate result.
    private val errorState = MutableStateFlow<BillsCardUiState.Error?>(null)

    private val bills = MutableStateFlow<List<Bill>>(emptyList())

    val uiState: StateFlow<BillsCardUiState> =
        combine(
            skeletonHandler.loading,
            hasPrepaidContract,
            bills,
            errorState
        ) { loading, hasPrepaidContract, bills, error ->

            // Hide the card
            if (hasPrepaidContract) return@combine BillsCardUiState.Hidden

            // Show skeleton only while request is not ready
            if (loading) return@combine BillsCardUiState.Loading

            if (bills.isNotEmpty()) {
                val latestBill = bills.first()

                val monthString = BillDateFormatter.formatMonth(latestBill.billingMonth())
                val yearString = BillDateFormatter.formatYear(latestBill.billingMonth())

                val amountParts = try {
                    // A missing amount is shown as zero; if splitting fails the price parts fall
                    // back to empty strings instead of failing the whole state.
                    CoroutineUtils.splitAmount(latestBill.amount ?: 0.0)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to parse '${latestBill.amount}' to its integer and decimal part!")
                    "" to ""
                }

                val latestBills = bills.toMutableList()
                val latestBillsMonths = mutableListOf<ChartBar>()

                // Take empty bills for the last 5 months if there is no bill.
                // Subtract the index from the latest bill. If the month of a bill does not match
                // the month that was calculated a chart value of zero is used.
                var latestBillForMonth = latestBills.first().billingMonth()
                var index = 0L
                // Always produces exactly five bars, oldest first, because each new bar is
                // inserted at index 0 while walking back from the latest month.
                while (latestBillsMonths.size < 5) {
                    val month = latestBillForMonth.minusMonths(index)
                    // The order of the bills is important.
                    // The first bill has the highest (relevant) date.
                    val value = if (latestBills.firstOrNull()?.billingMonth() == month) {
                        // Consumes the matched bill so the next iteration compares against the
                        // following one; this only works because refresh sorts bills newest first,
                        // so a gap month yields zero without skipping a bill.
                        latestBills.removeAt(0).amount ?: 0.0
                    } else 0.0
                    // Limit month to three letters
                    latestBillsMonths.add(
                        0,
                        ChartBar(
                            label = month.format(BillDateFormatter.monthFormatter).substring(IntRange(0, 2)),
                            value = value.toFloat()
                        )
                    )
                    index++
                }

                // Lower bound for the chart values, also avoids a division by zero.
                val minimumChartValue = 1e-16.toFloat()

                // From here latestBillsMonths has five elements and can be calculated.
                val biggestChartValue = latestBillsMonths.maxOf { it.value }.coerceAtLeast(minimumChartValue)
                // Normalises every bar to the range up to 1 relative to the largest month; e.g.
                // values 20, 40, 0 become 0.5, 1.0 and the floor value instead of zero.
                latestBillsMonths.forEachIndexed { index, chartBar ->

                    val calculatedValue = (chartBar.value / biggestChartValue).coerceAtLeast(minimumChartValue)

                    latestBillsMonths[index] = ChartBar(
                        label = chartBar.label,
                        value = calculatedValue
                    )
                }

                BillsCardUiState.Content(
                    title = "$monthString $yearString",
                    fairPriceConfig = FairPriceConfig(
                        isBorderDisabled = false,
                        priceInDetail = PriceAmount(
                            priceInCentIntegral = amountParts.first,
                            priceInCentFraction = amountParts.second,
                        ),
                        style = FairPriceState.Style.F_1
                    ),
                    chartData = latestBillsMonths
                )
            } else if (error != null) {
                error
            } else {
                // Reached when there are no bills and no error yet, which includes the first
                // emission; each such emission starts another refresh, and the Loading state is
                // shown until bills or an error arrive.
                viewModelScope.launch {
                    refresh(false)
                }

                BillsCardUiState.Loading
            }
        }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = BillsCardUiState.Hidden)

    override fun setLoading(isLoading: Boolean) {
        skeletonHandler.setLoading(isLoading)
    }

    override suspend fun refresh(force: Boolean) {

        /*
         * Try to load bills only when the corresponding contract data is available.
         */

        val shouldLoadBills = canLoadBills().value

        if (!shouldLoadBills) {
            return
        }

        // Prepaid contracts never load bills even though canLoadBills allows them; the card is
        // hidden for them anyway.
        if (hasPrepaidContract.value) return

        try {
            val allBills = billsRepository.loadBills(forceFetch = force)

            // Itemized statements are excluded from both the headline amount and the chart.
            val filteredBills = allBills.filter { it.type != BillType.ITEMIZED_STATEMENT }
            // Newest bill first; the card reads the first element as the latest bill and the chart
            // loop depends on this descending order.
            val sortedBills = filteredBills.sortedWith(reverseOrder())

            if (sortedBills.isEmpty()) {
                bills.value = emptyList()
                errorState.value = BillsCardUiState.Error(
                    title = null,
                    subTitle = R.string.bills_card_list_empty,
                )
            } else {
                bills.value = sortedBills
                // Only a non-empty result marks the skeleton as loaded; an empty result leaves the
                // loading flag as it was.
                skeletonHandler.setLoaded(loaded = true)
            }
        } catch (e: Exception) {
            bills.value = emptyList()
            errorState.value = BillsCardUiState.Error(
                title = R.string.bills_error_title,
                subTitle = R.string.bills_error_subttitle
            )

            // Marks loading as failed so the skeleton stops and the error state can be shown.
            skeletonHandler.setLoaded(loaded = false)
        }
    }

    /**
     * True while either contract type is known; it stays false until the selected contract is
     * available.
     */
    override fun canLoadBills(): DerivedStateFlow<Boolean> {
        return combineFlows(
            hasPostpaidContract,
            hasPrepaidContract
        ) { hasPostpaid, hasPrepaid -> hasPostpaid || hasPrepaid }
    }
}
