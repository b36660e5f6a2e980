/*
 * Builds the display state of a bills summary card from the selected contract, a skeleton loading
 * flag and the loaded bills, and loads those bills when needed. The state flow combines four
 * inputs and checks them in order: hidden for prepaid contracts, loading while the skeleton loads,
 * content when bills exist, then a stored error. When none of these applies, it starts refresh
 * itself. refresh fills the bills and errorState flows and tells the skeleton handler whether
 * content exists, which feeds back into the loading input. The content shows the newest bill's
 * month and amount plus five chart bars scaled to the largest amount.
 */
package de.talvovio.meincongstar.features.bills.card

import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import obfuscated.Bill
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.core.ui.components.chart.ChartBar
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceLeftSide
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceModel
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceStyle
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.core.util.CoroutineUtils
import obfuscated.BillDateFormatter
import obfuscated.BillMonthBar
import obfuscated.ComponentViewModel
import de.talvovio.meincongstar.features.bills.BillsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

internal class BillsCardViewModel @Inject constructor(
    val navController: NavController,
    val billsRepository: BillsRepository,
    private val skeletonHandler: SkeletonHandler,
    selectedContractRepository: SelectedContractRepository
) : ViewModel(),
    ComponentViewModel {

    private val observedContract = selectedContractRepository.observeContract()

    /**
     * This is also false when no contract is selected, because a null contract type never equals
     * PRE_PAID.
     */
    private val hasPrepaidContract: DerivedStateFlow<Boolean> =
        observedContract.derivedStateFlow { contract -> contract?.product?.type == ProductType.PRE_PAID }

    private val hasPostpaidContract: DerivedStateFlow<Boolean> =
        observedContract.derivedStateFlow { contract -> contract?.product?.type == ProductType.POST_PAID }

    // Only store a single error that is changed over time depending
    // on the intermediate result.
    private val errorState = MutableStateFlow<BillsCardState.Error?>(null)

    /**
     * refresh keeps this list sorted in descending order, and the chart code below relies on the
     * first bill being the newest.
     */
    private val bills = MutableStateFlow<List<Bill>>(emptyList())

    /**
     * Shared eagerly from creation with Hidden as the initial value, so the branches below run as
     * soon as any input emits.
     */
    val state: StateFlow<BillsCardState> =
        combine(
            skeletonHandler.loadingState(),
            hasPrepaidContract,
            bills,
            errorState
        ) { loading, hasPrepaidContract, bills, error ->

            // Hide the card
            if (hasPrepaidContract) return@combine BillsCardState.Hidden

            // Show skeleton only while request is not ready
            if (loading) return@combine BillsCardState.Loading

            // Bills take priority over a stored error, and refresh never resets errorState to
            // null, so an earlier error stays hidden while bills exist.
            if (bills.isNotEmpty()) {
                val latestBill = bills.first()

                val monthString = BillDateFormatter.formatMonth(latestBill.billingMonth())
                val yearString = BillDateFormatter.formatYear(latestBill.billingMonth())

                val amountParts = try {
                    // A missing amount is shown as zero, and if the split throws, both parts
                    // become empty strings so the card still renders.
                    CoroutineUtils.splitAmount(latestBill.amount ?: 0.0)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to parse '${latestBill.amount}' to its integer and decimal part!")
                    "" to ""
                }

                // This copy is consumed by removeAt below, so the list held in the bills flow
                // stays untouched.
                val latestBills = bills.toMutableList()
                val latestBillsMonths = mutableListOf<ChartBar>()

                // Take empty bills for the last 5 months if there is no bill.
                // Subtract the index from the latest bill. If the month of a bill does not match
                // the month that was calculated a chart value of zero is used.
                var latestBillForMonth = latestBills.first().billingMonth()
                var index = 0L
                // Example: bills for March and January with March newest give March, February 0,
                // January, December 0, November 0, and inserting at index 0 leaves them oldest
                // first.
                while (latestBillsMonths.size < 5) {
                    val month = latestBillForMonth.minusMonths(index)
                    // The order of the bills is important.
                    // The first bill has the highest (relevant) date.
                    val value = if (latestBills.firstOrNull()?.billingMonth() == month) {
                        // Removing the matched bill makes the next month compare against the next
                        // newest bill.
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
                // Example: values 20, 0 and 40 with maximum 40 become 0.5, 1e-16 and 1.0, so the
                // tallest bar is always 1.
                latestBillsMonths.forEachIndexed { index, chartBar ->

                    val calculatedValue = (chartBar.value / biggestChartValue).coerceAtLeast(minimumChartValue)

                    latestBillsMonths[index] = ChartBar(
                        label = chartBar.label,
                        value = calculatedValue
                    )
                }

                BillsCardState.Content(
                    month = "$monthString $yearString",
                    price = FairPriceModel(
                        FairPriceLeftSide(amountParts.first, amountParts.second),
                        style = FairPriceStyle.FairTheme.FAIR_THEME_SUITE_5
                    ),
                    bars = latestBillsMonths.map { BillMonthBar(it.label, it.value) }
                )
            } else if (error != null) {
                error
            } else {
                // With no bills and no error yet, a non-forced load starts and Loading is shown
                // until refresh updates the bills or the error.
                viewModelScope.launch {
                    refresh(false)
                }

                BillsCardState.Loading
            }
        }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = BillsCardState.Hidden)

    /**
     * Forces the skeleton's loading flag, which the state flow reads as its first input and which
     * takes priority over content and errors.
     */
    override fun setLoading(isLoading: Boolean) {
        skeletonHandler.forceLoading(isLoading)
    }

    override suspend fun refresh(force: Boolean) {

        /*
         * Try to load bills only when the corresponding contract data is available.
         */

        val shouldLoadBills = canLoadBills().value

        // canLoadBills builds a new combined flow on each call, and only its current value is read
        // here. With no contract, both inputs are false and nothing loads.
        if (!shouldLoadBills) {
            return
        }

        // Together with the check above, this means only postpaid contracts reach the repository.
        if (hasPrepaidContract.value) return

        try {
            val allBills = billsRepository.getBills(force)

            // Itemized statements are left out of both the latest amount and the chart.
            val filteredBills = allBills.filter { it.billType != BillType.ITEMIZED_STATEMENT }
            // This sorts in descending natural order, which the chart loop expects.
            val sortedBills = filteredBills.sortedWith(reverseOrder())

            // An empty result is stored as an error without a title, so the state falls through to
            // the error branch instead of relaunching refresh.
            if (sortedBills.isEmpty()) {
                bills.value = emptyList()
                errorState.value = BillsCardState.Error(
                    titleRes = null,
                    subtitleRes = R.string.bills_card_list_empty,
                )
                skeletonHandler.setHasContent(false)
            } else {
                bills.value = sortedBills
                // A non-empty result marks the skeleton as loaded; an empty result marks it as
                // having no content so the empty-list error can be shown.
                skeletonHandler.setHasContent(true)
            }
        } catch (e: Exception) {
            // Clearing the bills makes the state show this error, because the content branch needs
            // a non-empty list.
            bills.value = emptyList()
            errorState.value = BillsCardState.Error(
                titleRes = R.string.bills_error_title,
                subtitleRes = R.string.bills_error_subttitle
            )

            skeletonHandler.setHasContent(false)
        }
    }

    /** Opens the bills list. */
    fun onCardClick() {
        navController.navigate("bills")
    }

    /**
     * This is true when the contract is either postpaid or prepaid, so it is false only when no
     * contract or another product type is selected.
     */
    fun canLoadBills(): StateFlow<Boolean> {
        return combineStates(
            hasPostpaidContract,
            hasPrepaidContract
        ) { hasPostpaid, hasPrepaid -> hasPostpaid || hasPrepaid }
    }
}
