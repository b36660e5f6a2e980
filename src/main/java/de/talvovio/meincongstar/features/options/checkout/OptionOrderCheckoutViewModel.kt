/*
 * Drives the confirmation screen for booking a contract option, using the CheckoutData passed in
 * through saved state. Two checkbox fields keep their values in the SavedStateHandle and are
 * validated. uiState combines them with the processing and ordering flags and the error dialog
 * into one view state. performOrder sends the order in a loading job: on success it tracks the
 * booking, shows a notification and fires the success and close events; on failure it opens a
 * retry/dismiss dialog and posts the error text. Tracking data is a base product map from
 * getTrackingData, extended in trackOrder with order and contract fields.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.combineFlows
import de.talvovio.validation.StateFlowField
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates
import de.talvovio.validation.rule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import java.io.IOException
import obfuscated.CheckoutViewState
import obfuscated.ContractDetails
import obfuscated.DialogButton
import obfuscated.DialogEvent
import obfuscated.DialogProvider
import obfuscated.ErrorResponses
import obfuscated.ExternalUrlOpener
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.OrderIdGenerator
import obfuscated.StateFlows

class OptionOrderCheckoutViewModel @Inject internal constructor(
    private val resources: Resources,
    private val optionOrderModel: OptionOrderModel,
    private val tracking: Tracking,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    private val urlLauncher: ExternalUrlOpener,
    private val dialogProvider: DialogProvider,
    selectedContractRepository: SelectedContractRepository,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the "checkoutData" entry is missing, so the
     * ViewModel cannot be built without it.
     */
    private val checkoutData: CheckoutData =
        checkNotNull(savedStateHandle.get<CheckoutData>("checkoutData"))

    /**
     * Written into orderStatusMessage when an order starts. uiState ignores that value, but the
     * change still makes the combined flow emit again.
     */
    private val sorryBusyMessage = resources.getString(R.string.confirm_order_sorry_busy)
    private val orderStatusMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    private val isOrdering: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val classicErrorTitle = resources.getString(R.string.classic_confirm_title)
    /**
     * The contract is read once at construction, so later changes in the repository do not reach
     * this screen or its tracking.
     */
    private val selectedContract: ContractDetails? = selectedContractRepository.observeContract().value
    private val contractProductType = selectedContract?.product?.type
    /**
     * Falls back to "Postpaid" when tracking has no "contract_category" property; the value is
     * lowercased into the business case and category tracking values.
     */
    private val contractCategory = tracking.getExtraProperty("contract_category") ?: "Postpaid"

    /**
     * False when no contract is selected, because the null product type does not equal PRE_PAID.
     */
    val isPrePaid = contractProductType == ProductType.PRE_PAID
    val prepaidAccountInfoRes = R.string.prepaid_classic_account_info
    val checkoutDetails: OptionOrderEntry = checkoutData.optionOrderEntry
    val productName: String = checkoutDetails.availableOption.name

    val screenTitle: String = classicErrorTitle
    val trackingName: String = productName

    val onOrderSuccess = LiveEvent<Unit>()
    val onCloseScreen = LiveEvent<Unit>()
    val onError = MutableLiveData<String?>()
    val onNetworkError = MutableLiveData<String?>()
    val onDialogEvent: SharedFlow<DialogEvent> = dialogProvider.events

    /**
     * The value sits under "acceptTermsAndPrivacy" in the SavedStateHandle, so the checkbox state
     * outlives process recreation; the rule accepts only true.
     */
    val acceptTerms: StateFlowField<Boolean> = ValidatedFieldFactory.create(
        StateFlows.savedStateFlow(savedStateHandle, "acceptTermsAndPrivacy", false),
        rule(ValidationPredicates.isTrue(), R.string.accept_terms_hint_text)
    )

    /**
     * Uses the same hint string as the terms checkbox when the rule fails.
     */
    val acceptWithdrawal: StateFlowField<Boolean> = ValidatedFieldFactory.create(
        StateFlows.savedStateFlow(savedStateHandle, "acceptWithdrawal", false),
        rule(ValidationPredicates.isTrue(), R.string.accept_terms_hint_text)
    )

    val processing = MutableStateFlow(false)
    /**
     * Both checkbox fields are registered here; performOrder continues only when this validator
     * reports them valid.
     */
    val validator = Validator(resources, this).apply {
        register(
            acceptTerms,
            acceptWithdrawal
        )
    }

    val dialogState: MutableStateFlow<ContentState.ErrorState<CheckoutDialogAction>?> = MutableStateFlow(null)
    /**
     * Generated once per ViewModel, so a retry after a failed order sends and tracks the same
     * order id.
     */
    val orderId = OrderIdGenerator.generate()

    /**
     * The button is enabled only when the terms box is ticked and neither flag is raised; the
     * withdrawal box does not affect this. Example: terms true, processing false, ordering true
     * gives enabled false and processing true.
     */
    val uiState: DerivedStateFlow<CheckoutViewState> = combineFlows(
        acceptTerms.flow,
        acceptTerms.error,
        acceptWithdrawal.flow,
        acceptWithdrawal.error,
        processing,
        isOrdering,
        orderStatusMessage,
        dialogState
    ) { termsAccepted, termsError, withdrawalAccepted, withdrawalError, isProcessing, ordering, _, dialog ->

        CheckoutViewState(
            orderButton = OrderButtonState(
                enabled = termsAccepted && !isProcessing && !ordering,
                processing = isProcessing || ordering
            ),
            termsCheckBox = checkboxState(termsAccepted, termsError),
            withdrawalCheckBox = checkboxState(withdrawalAccepted, withdrawalError),
            payment = PaymentState(
                totalPrice = checkoutData.totalPrice,
                originalPrice = checkoutDetails.availableOption.originalPrice
            ),
            orderItems = orderItemList(checkoutDetails.availableOption.name, checkoutDetails.oldOptionName),
            dialog = dialog
        )
    }

    /**
     * Same entry point as performOrder, for example for the dialog's retry action.
     */
    fun onOrder() = performOrder()

    fun performOrder() {
        // Returns silently when a checkbox is invalid, with no request sent and no job started.
        if (!validator.isValid()) return

        // Clears an error dialog left from an earlier attempt before the new order runs.
        dialogState.value = null

        // isOrdering is raised while the order runs. It feeds uiState, which disables the
        // order button and shows it as processing meanwhile.
        val job = FlowHelpers.launchWithLoading(isOrdering) {
            orderStatusMessage.value = sorryBusyMessage
            val request =
                OrderOptionRequest(checkoutDetails.availableOption.id, checkoutDetails.availableOption.replaces)

            // If this throws, the tracking, notification and success events below are not reached.
            optionOrderModel.sendOrder(orderId, request)

            trackOrder(true, null, null)
            notificationHandler.showSuccessNotification(
                R.string.option_checkout_option_booked_success_message,
                "options"
            )
            // The success event fires before the close event, so its observers run before the
            // screen is asked to close.
            onOrderSuccess.value = Unit
            onCloseScreen.value = Unit
        }

        // The dialog text starts as the generic error string. It is replaced only when the error
        // converts to a StandardErrorResponse that has a non-null errorText.
        job.onError = { error ->
            var buttonTextPositive = resources.getString(R.string.error_dialog_message)

            val response: StandardErrorResponse? = ErrorResponses.toStandardError(error)
            if (response == null) {
                trackOrder(false, null, error.message)
            } else {
                trackOrder(false, response.errorCode, response.errorText)
                // A response with null errorText keeps the generic string.
                response.errorText?.let {
                    buttonTextPositive = it
                }
            }

            dialogState.value = ContentState.ErrorState(
                positiveButton = DialogButton(
                    textRes = R.string.dialog_retry,
                    action = CheckoutDialogAction.Retry
                ),
                negativeButton = DialogButton(
                    textRes = R.string.dialog_negative,
                    action = CheckoutDialogAction.Dismiss
                ),
                text = buttonTextPositive
            )
            if (error is IOException) onNetworkError.value = buttonTextPositive else onError.value = buttonTextPositive
        }
        // The error handler is set above before the job starts.
        job.start(viewModelScope, false)
    }

    /**
     * Builds the product fields with status "view". trackOrder copies the map and replaces that
     * status with "conf".
     */
    private fun getTrackingData(): Map<String, Any> {
        // Both values are fixed and go into the manufacturer fields at the end of the map.
        val (manufacturer, manufacturerId) = "examplebrand" to "111111"
        return mapOf(
            "product_name" to listOf(productName),
            "product_status" to "view",
            "product_quantity" to listOf(1),
            "product_offer_price" to listOf(orderValue),
            "product_basic_price" to listOf(checkoutDetails.availableOption.originalPrice),
            "product_monthly_price" to listOf(orderValue),
            "product_onetime_price" to listOf(0.0),
            "product_discount" to listOf(
                checkoutDetails.availableOption.originalPrice?.minus(uiState.value.payment.totalPrice) ?: 0.0
            ),
            "product_id" to listOf(checkoutDetails.availableOption.id),
            "product_business_case" to listOf("bk_${contractCategory.toString().lowercase()}"),
            "product_color" to listOf(""),
            "product_description" to listOf(""),
            "product_storage" to listOf(""),
            "product_duration" to listOf(1),
            "order_additional_card_amount_transaction" to "0",
            "product_partnercard" to listOf("0"),
            "product_cluster" to listOf("mobilfunk"),
            "product_category" to listOf("option_${contractCategory.toString().lowercase()}"),
            "product_manufacturer_id" to listOf(manufacturerId),
            "product_manufacturer" to listOf(manufacturer)
        )
    }

    /**
     * Read on each access from checkoutData; it fills the offer and monthly price fields and
     * "order_value".
     */
    private val orderValue: Double
        get() = checkoutData.totalPrice

    private fun trackOrder(success: Boolean, errorCode: String?, errorText: String?) {
        // Only successful orders are tracked.
        if (!success) return

        // Option details used below only for the event text.
        val productDetail = checkoutDetails.availableOption
        val data = getTrackingData()
            .toMutableMap()
            .apply {
                put("order_value", orderValue)
                put("order_id", orderId)
                put("order_discount", 0)
                put("product_status", "conf")
                put("product_parent_name", listOf(selectedContract?.product?.name.toString()))
                put("product_parent_category", listOf(contractCategory))
                put("product_mnp", listOf("0"))

                put(
                    "product_sim_type",
                    when (selectedContract?.simType) {
                        SimType.ESIM -> "esim"
                        SimType.TRIPLE_SIM -> "triple_sim"
                        else -> ""
                    }
                )
                put(
                    "order_old_product_name",
                    checkoutDetails.oldOptionName ?: "kein altes Produkt"
                )
                put(
                    "order_old_product_id",
                    checkoutDetails.oldOptionId ?: "kein altes Produkt"
                )
                // The error fields are added only when a code or text is given.
                if (errorCode != null)
                    put("fehlercode", errorCode)

                if (errorText != null)
                    put("fehlerbeschreibung", errorText)
            }
        // The "+" makes a new map that adds the "page_contentgroup_9" entry to the data.
        tracking.trackEvent(
            "options_booking_success",
            TrackingEventType.Transaction,
            "Optionsbuchung erfolgreich ${productDetail.name}",
            data + mapOf("page_contentgroup_9" to "bestaetigung")
        )
        Logger.log("option_booking_success")
    }
}
