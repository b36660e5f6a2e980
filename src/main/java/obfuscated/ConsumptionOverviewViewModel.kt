/*
 * Screen model for the consumption overview, built on ContractStatePresenter. Every injected
 * dependency is handed to the parent constructor, and only navController is also kept as a field
 * for navigation. hintVisibility comes from the last state of the selected contract. After the
 * parent renders a contingent or flatrate view, this class clears isLoading.
 */
package obfuscated

import android.content.res.Resources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConsumptionOverviewViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    resources: Resources,
    balanceRepository: BalanceRepository,
    clock: SystemClockWrapper,
    mobileConnection: MobileConnectionMonitor,
    private val navController: AppNavController,
    skeletonHandler: UiStateHolder,
) : ContractStatePresenter(
    selectedContractRepository, resources,
    balanceRepository, clock, mobileConnection,
    navController, skeletonHandler,
) {

    /**
     * Maps each contract emitted by the repository to its lastState. hintVisibility exposes this
     * same flow.
     */
    private val contractState =
        mapFlow({ it.lastState }, selectedContractRepository.contractFlow())

    override val balanceFlow: AppTextStyle =
        AppDimens.typography.body

    override val connectionFlow: AppTextStyle =
        AppDimens.typography.hint

    override val hintVisibility =
        contractState

    init {
        // Runs once, at construction, so the skeleton starts hidden for this screen.
        skeletonHandler.isVisible.value = false
    }

    override fun openSmsDetail() {
        val destination = SmsDetailDestination("consumption_sms_detail")
        navController.navigateWithDefaultTransition(destination)
    }

    override fun showContingent(
        mobileInMB: Int?,
        smsCount: Int?,
        mobileOptions: Int,
        showSmsBookedFeature: Boolean,
        showView: Boolean,
        useLoginDropdown: Boolean,
    ) {
        super.showContingent(
            mobileInMB,
            smsCount,
            mobileOptions,
            showSmsBookedFeature,
            showView,
            useLoginDropdown
        )
        // This is cleared only after super has run, so loading ends once the parent has applied
        // the contingent values. showFlatrate follows the same order.
        isLoading.value = false
    }

    override fun showFlatrate(
        mobileInMB: Int?,
        showSmsBookedFeature: Boolean,
        showView: Boolean,
    ) {
        super.showFlatrate(mobileInMB, showSmsBookedFeature, showView)
        isLoading.value = false
    }

}
