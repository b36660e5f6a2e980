package de.talvovio.meincongstar.features.options.checkout

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.tracking.TrackingLogger
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.validation.FormValidator
import de.talvovio.validation.ValidationRules
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import obfuscated.CheckedValidator
import obfuscated.CheckoutData
import obfuscated.CheckoutDetails
import obfuscated.CheckoutViewState
import obfuscated.ContractDetails
import obfuscated.CoroutineScopeFactory
import obfuscated.Dialog
import obfuscated.DialogAction
import obfuscated.ErrorResponses
import obfuscated.ExternalUrlLauncher
import obfuscated.Inject
import obfuscated.OrderIdGenerator
import obfuscated.StateFlows
import obfuscated.TrackingConfig
import obfuscated.ValidatedField
import obfuscated.ValidatedFieldFactory

internal class OptionOrderCheckoutViewModel @Inject constructor(
    private val resources: Resources,
    private val optionOrderModel: ProductDetailMapper,
    private val tracking: Tracking,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    private val urlLauncher: ExternalUrlLauncher,
    selectedContractRepository: SelectedContractRepository,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * checkoutData must be passed in the saved state under "checkoutData". Without it,
     * construction fails with IllegalStateException.
     */
    private val checkoutData: CheckoutData =
        checkNotNull(savedStateHandle.get<CheckoutData>("checkoutData"))

    private val sorryBusyMessage = resources.getString(R.string.confirm_order_sorry_busy)
    private val orderStatusMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    private val isOrdering: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val classicErrorTitle = resources.getString(R.string.classic_confirm_title)
    /**
     * The contract is read once at construction, so later changes to the selected contract are not
     * picked up by this screen.
     */
    private val selectedContract: ContractDetails? = selectedContractRepository.observeContract().value
    private val contractProductType = selectedContract?.tariff?.productType
    /**
     * Falls back to "Postpaid" when tracking has no contract_category attribute. The value is
     * lowercased into the business case and category keys, e.g. "Postpaid" becomes "bk_postpaid".
     */
    private val contractCategory = tracking.attributes["contract_category"] ?: "Postpaid"

    val isPrePaid = contractProductType == ProductType.PRE_PAID
    val prepaidAccountInfoRes = R.string.prepaid_classic_account_info
    val checkoutDetails: CheckoutDetails = checkoutData.details
    val productName: String = checkoutDetails.product.name

    /**
     * Both checkbox values live in the SavedStateHandle, so they survive process recreation.
     */
    val acceptTerms: ValidatedField<Boolean> = ValidatedFieldFactory.create(
        flow = StateFlows.savedStateFlow(savedStateHandle, "acceptTermsAndPrivacy", false),
        validationRules = ValidationRules.create(
            CheckedValidator(),
            R.string.accept_terms_hint_text,
            null
        )
    )

    val acceptWithdrawal: ValidatedField<Boolean> = ValidatedFieldFactory.create(
        flow = StateFlows.savedStateFlow(savedStateHandle, "acceptWithdrawal", false),
        validationRules = ValidationRules.create(
            CheckedValidator(),
            R.string.accept_terms_hint_text,
            null
        )
    )

    val processing = MutableStateFlow(false)
    val validator = FormValidator(resources, this).apply {
        register(
            acceptTerms,
            acceptWithdrawal
        )
    }

    val dialogState: MutableStateFlow<Dialog?> = MutableStateFlow(null)
    /**
     * One id is generated per view model, so every retry reuses the same order id for placeOrder
     * and tracking.
     */
    val orderId = OrderIdGenerator.generate()

    val uiState: DerivedStateFlow<CheckoutViewState> = derivedStateFlow(
        acceptTerms.valueFlow,
        acceptTerms.errorFlow,
        acceptWithdrawal.valueFlow,
        acceptWithdrawal.errorFlow,
        processing,
        isOrdering,
        orderStatusMessage,
        dialogState
    ) { termsAccepted, termsError, withdrawalAccepted, withdrawalError, isProcessing, _, _, dialog ->

        CheckoutViewState(
            orderButton = OrderButtonState(
                enabled = termsAccepted && !isProcessing,
                processing = isProcessing
            ),
            termsCheckBox = checkboxState(termsAccepted, termsError),
            withdrawalCheckBox = checkboxState(withdrawalAccepted, withdrawalError),
            payment = PaymentState(
                priceItems = checkoutDetails.product.priceItems,
                totalPrice = checkoutData.totalPrice,
                originalPrice = checkoutDetails.product.basicPrice
            ),
            contractItems = contractItemList(
                category = contractCategory,
                associatedContracts = checkoutDetails.product.associatedContracts,
                checkoutDetails = checkoutDetails,
                orderId = orderId
            ),
            orderItems = orderItemList(checkoutDetails.product.name),
            dialog = dialog
        )
    }

    fun performOrder() {
        // Nothing is sent unless both checkboxes pass CheckedValidator. isValid also lets the
        // validator surface its errors on the fields.
        if (!validator.isValid()) return

        // Clears any previous error dialog before a retry, so a stale dialog is not shown while
        // the new attempt runs.
        dialogState.value = null

        // isOrdering is raised while the order runs. It feeds uiState but is ignored by the
        // mapping, which drives the button only from processing.
        val job = FlowHelpers.launchWithLoading(isOrdering) {
            orderStatusMessage.value = sorryBusyMessage
            val request =
                OrderOptionRequest(checkoutData.details.product.id, checkoutData.details.orderParameter)

            // Tracking, the success notification and navigating up run only after placeOrder
            // returns without throwing. A thrown error skips them and goes to onError.
            optionOrderModel.placeOrder(orderId, request)

            trackOrder(true, null, null)
            notificationHandler.show(
                R.string.option_checkout_option_booked_success_message,
                "options"
            )
            navController.navigateUp()
        }

        // On failure the dialog shows the backend error text when the error maps to a standard
        // response and that text is non-null. Otherwise it shows the generic error message.
        job.onError = { error ->
            var buttonTextPositive = resources.getString(R.string.error_dialog_message)

            val response: StandardErrorResponse? = ErrorResponses.toStandardError(error)
            if (response == null) {
                trackOrder(false, null, error.message)
            } else {
                trackOrder(false, response.errorCode, response.errorText)
                response.errorText?.let {
                    buttonTextPositive = it
                }
            }

            dialogState.value = Dialog.Message(
                positiveButton = DialogAction(
                    text = R.string.dialog_retry,
                    click = CheckoutDialogAction.Retry
                ),
                negativeButton = DialogAction(
                    text = R.string.dialog_negative,
                    click = CheckoutDialogAction.Dismiss
                ),
                message = buttonTextPositive
            )
        }
        // The job is built and given its error handler before it starts, so a failure that happens
        // at once still reaches onError.
        job.start(CoroutineScopeFactory.scopeOf(this), false)
    }

    private fun getTrackingData(): Map<String, Any> {
        TrackingConfig.init()
        val (manufacturer, manufacturerId) = "examplebrand" to "111111"
        return mapOf(
            "product_name" to listOf(productName),
            "product_status" to "view",
            "product_quantity" to listOf(1),
            "product_offer_price" to listOf(orderValue),
            "product_basic_price" to listOf(checkoutDetails.product.basicPrice),
            "product_monthly_price" to listOf(orderValue),
            "product_onetime_price" to listOf(0.0),
            "product_discount" to listOf(
                checkoutDetails.product.basicPrice?.minus(uiState.value.payment.totalPrice.amount) ?: 0.0
            ),
            "product_id" to listOf(checkoutDetails.product.id),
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
     * Order value excludes price items that carry a price change: e.g. totalPrice 9.99 with one
     * such item priced 2.00 gives 7.99. Items with a null price count as 0.0, and a null price
     * list leaves the total unchanged.
     */
    private val orderValue: Double
        get() {
            val totalPrice = checkoutData.totalPrice
            val priceChangePrice =
                checkoutData.details.product.priceItems
                    ?.filter { item -> item.priceChange != null }
                    ?.sumOf { item -> item.price ?: 0.0 } ?: 0.0
            return totalPrice - priceChangePrice
        }

    /**
     * Failed orders return at once, so the error code and text that the error path passes in are
     * never sent. The fehlercode and fehlerbeschreibung entries are only written when a code or
     * text is given, which after this check never happens.
     */
    private fun trackOrder(success: Boolean, errorCode: String?, errorText: String?) {
        // Only successful orders are tracked.
        if (!success) return

        val productDetail = checkoutData.details.product
        val data = getTrackingData()
            .toMutableMap()
            .apply {
                put("order_value", orderValue)
                put("order_id", orderId)
                put("order_discount", 0)
                // Overrides the "view" status from getTrackingData, marking the event as a
                // confirmation.
                put("product_status", "conf")
                put("product_parent_name", listOf(selectedContract?.tariff?.name.toString()))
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
                // When no previous product exists, the placeholder text is sent instead of null.
                put(
                    "order_old_product_name",
                    checkoutData.details.oldProductName ?: "kein altes Produkt"
                )
                put(
                    "order_old_product_id",
                    checkoutData.details.oldProductId ?: "kein altes Produkt"
                )
                if (errorCode != null)
                    put("fehlercode", errorCode)

                if (errorText != null)
                    put("fehlerbeschreibung", errorText)
            }
        tracking.trackEvent(
            identifier = "options_booking_success",
            eventType = TrackingEventType.Transaction,
            pageName = "Optionsbuchung erfolgreich ${productDetail.name}",
            customData = data,
            trackingAttributes = mapOf("page_contentgroup_9" to "bestaetigung")
        )
        TrackingLogger.log("option_booking_success")
    }
}
