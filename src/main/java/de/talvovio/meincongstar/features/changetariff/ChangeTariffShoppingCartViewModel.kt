/*
 * Backs the cart step of a tariff change by deriving everything the screen shows from the selected
 * product and selected options that the base class holds. It derives names, price rows, option
 * rows, legal hints and the flags for the pre-contractual information hint. Two consent checkboxes
 * are stored in the SavedStateHandle and checked by a Validator. Submitting is allowed only when
 * both are checked; the request, tagged with a hashed correlation id, then goes to
 * ShoppingCartModel. The submit and the pre-contractual information download are both subscribed
 * into one CompositeSubscription, which is cleared when the ViewModel is cleared.
 */
package de.talvovio.meincongstar.features.changetariff

import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.livedata.combineLatest
import de.talvovio.livedata.mapLiveData
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalViewModel
import de.talvovio.meincongstar.shared.util.BubbleTextFactory
import de.talvovio.meincongstar.shared.util.DateFormatter
import de.talvovio.meincongstar.shared.util.StringHasher
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.toLiveData
import de.talvovio.meincongstar.shared.util.withProgress
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates
import de.talvovio.validation.rule
import org.threeten.bp.LocalDate
import rx.subscriptions.CompositeSubscription
import precontract.ContractNumber
import precontract.PreContractualInformationModel

class ChangeTariffShoppingCartViewModel @ViewModelInject constructor(
    private val savedStateHandle: SavedStateHandle,
    app: Application,
    model: ChangeTariffModel,
    private val stringHasher: StringHasher,
    tracking: Tracking,
    private val preContractualInformationModel: PreContractualInformationModel
) : ChangeTariffBaseViewModel(
    savedStateHandle,
    app
) {

    /**
     * Collects the submit and pre-contractual information subscriptions so that onCleared can end
     * them together.
     */
    private val disposables = CompositeSubscription()

    private val cartModel = ShoppingCartModel(resources, model, tracking)

    /**
     * Set to true while requestPreContractualInformation runs, through withProgress, and back to
     * false when it ends.
     */
    private val downloadingVvi = MutableLiveValue(false)
    /**
     * The bar shows while either a tariff change or a download is running.
     */
    val showProgressBar = cartModel.changingTariff().combineLatest(downloadingVvi) { changingTariff, downloadingVvi ->
        changingTariff || downloadingVvi
    }
    /**
     * Only a tariff change gets a message, so a download alone shows the bar with a null message.
     */
    val progressBarMessage = cartModel.changingTariff().combineLatest(downloadingVvi) { changingTariff, _ ->
        if (changingTariff) R.string.change_tariff_submitting_request else null
    }
    val submitEvents = cartModel.submitEvents()

    val productName = selectedProduct.mapLiveData { p -> p.name }

    val productInfo = selectedProduct.mapLiveData { p -> p.minContractDurationHint }

    val textColorWhite =
        ResourcesCompat.getColor(resources, R.color.text_color_white, null)

    val highlightColor = accentColor

    /**
     * Each selected option becomes a row only if findOptionGroup finds its group; options without
     * a group are dropped. The index passed on is taken before filtering, so if option 0 is
     * dropped, no row gets the first-position flag.
     */
    val optionViewModels = selectedProduct.combineLatest(
        selectedOptions
    ) { product, options ->
        options.mapIndexed { i, option ->
            val group = findOptionGroup(option) ?: return@mapIndexed null
            createOptionViewModel(
                app,
                product,
                group,
                i,
                option
            )
        }.filterNotNull()
    }

    val productLegalUsps = selectedProduct.mapLiveData { p -> p.legalUsps ?: emptyList() }

    /**
     * Stored under its own SavedStateHandle key with a default of false, so the checkbox survives
     * process recreation; the rule accepts only true.
     */
    val acceptTerms = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("acceptTermsAndPrivacy", false),
        rule(ValidationPredicates.isTrue(), R.string.change_tariff_shopping_cart_accept_terms)
    )

    val acceptWithdrawal = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("acceptWithdrawal", false),
        rule(ValidationPredicates.isTrue(), R.string.change_tariff_shopping_cart_accept_terms)
    )

    val legalViewModel = AcceptLegalViewModel(acceptTerms, acceptWithdrawal, accentColor, resources)

    /**
     * Registers both consent fields, so isValid() is true only when both boxes are checked;
     * onSubmitClicked depends on this.
     */
    private val validator = Validator(resources, this).apply {
        addFields(acceptTerms, acceptWithdrawal)
    }


    /**
     * Rebuilt through toTotalPrice whenever the product or the option list changes.
     */
    val totalPrice = combineLatest(selectedProduct, selectedOptions, null, ::toTotalPrice)

    /**
     * toPrice takes a nullable product, so this row can be built before a product is present.
     */
    val productPrice = selectedProduct.map(null, true, ::toPrice)

    val priceBackground = ColorDrawable(accentColor)

    val hasSelectedOptions = selectedOptions.mapLiveData { o -> o.isNotEmpty() }

    /**
     * Stays false until the pre-contractual information source emits.
     */
    val showVviHint = preContractualInformationModel.information()
        .toObservable().toLiveData(false)

    /**
     * The divider appears only when the hint is shown and there are neither promotions nor
     * selected options to list. For example, a hint with one selected option hides it.
     */
    val showVviDivider =
        showVviHint.combineLatest(hasPromotions, hasSelectedOptions) { showVviHint, hasPromotions, hasSelectedOptions ->
            showVviHint && !hasPromotions && !hasSelectedOptions
        }

    val errorMessage = LiveEvent<String>()

    /**
     * Prepaid contracts get their own start-date wording in legalHint.
     */
    private val startDateHintRes = if (contractType == ContractType.PRE_PAID)
        R.string.change_tariff_shopping_cart_start_date_hint_prepaid
    else
        R.string.change_tariff_shopping_cart_start_date_hint

    val legalHint = selectedProduct.mapLiveData { product ->
        BubbleTextFactory.create(
            app,
            startDateHintRes,
            product.earliestPossibleChangeDate
        )
    }

    init {
        // the values passed in by the tariff configurator are taken over by the base (selectedProduct, selectedOptionIds)
    }

    /**
     * The position flag is true only for the option at index 0 of the selected list.
     */
    private fun createOptionViewModel(
        context: Context,
        product: ChangeTariffData.Product,
        group: ChangeTariffData.OptionGroup,
        i: Int,
        option: ChangeTariffData.Option
    ): ChangeTariffCartOptionViewModel {
        // The icon is looked up by group type and tinted with the screen's accent colour.
        val icon = ChangeTariffResources.icon(resources, group.type, accentColor)
        val textColor = ContextCompat.getColor(context, R.color.text_color_white)
        val legalUsps = option.checkout ?: emptyList()
        val prices = createOptionPrice(context, product, option)

        return ChangeTariffCartOptionViewModel(
            position = i == 0,
            promotion = option.isPromotionalOffer,
            positiveIcon = icon,
            positiveText = option.name ?: "",
            positiveTextColor = textColor,
            positiveBackground = accentColor,
            legalUsps = legalUsps,
            price = prices
        )
    }

    private fun createOptionPrice(
        context: Context,
        product: ChangeTariffData.Product,
        option: ChangeTariffData.Option
    ): ChangeTariffPriceViewModel {
        val intermediaryColorText = ResourcesCompat.getColor(
            resources,
            R.color.change_tariff_text_color_confirmation_intermediary_price, null
        )
        val intermediaryColorSpecialText = ResourcesCompat.getColor(
            resources,
            R.color.change_tariff_confirmation_intermediary_price_bg, null
        )
        // The special text colour depends on the product type and the homespot flag.
        val specialTextColor = ChangeTariffResources.priceColor(product.type, product.isHomespot)

        val title = BubbleTextFactory.create(
            context,
            R.string.change_tariff_shopping_cart_selected_options_name,
            findOptionGroup(option)?.name
        )


        // The footnote action exists when footnotes is null or non-empty and is left out only for
        // an empty list. For null, showOptionFootnotes then passes an empty list.
        val footnoteAction = if (option.footnotes?.isEmpty() != true) { ctxt: Context ->
            showOptionFootnotes(ctxt, option)
        } else null

        return ChangeTariffPriceViewModel(
            title,
            intermediaryColorText,
            specialTextColor,
            intermediaryColorSpecialText,
            footnoteAction,
            option.recurringPrice
        )
    }

    /**
     * Gives the base class the selected options as the full option list for this step.
     */
    override val allOptions: LiveData<List<ChangeTariffData.Option>>
        get() = selectedOptions

    /**
     * A null product falls back to homespot false and a default Price, so the row still renders.
     */
    private fun toPrice(product: ChangeTariffData.Product?): ChangeTariffPriceViewModel {
        val specialTextColor = ChangeTariffResources.priceColor(product?.type, product?.isHomespot ?: false)
        val intermediaryColorText = ResourcesCompat.getColor(
            resources,
            R.color.change_tariff_text_color_confirmation_intermediary_price, null
        )
        val intermediaryColorSpecialText = ResourcesCompat.getColor(
            resources,
            R.color.change_tariff_confirmation_intermediary_price_bg, null
        )

        // The title is a fixed string, unlike option rows, whose titles carry the group name.
        val title = resources.getText(R.string.change_tariff_shopping_cart_product_price_title)

        return ChangeTariffPriceViewModel(
            title,
            intermediaryColorText,
            specialTextColor,
            intermediaryColorSpecialText,
            ::showProductFootnotes,
            product?.price ?: ChangeTariffData.Price()
        )
    }

    /**
     * The amount comes from calculatePrice over the product plus all options, and the footnote
     * action opens every footnote rather than one item's.
     */
    private fun toTotalPrice(product: ChangeTariffData.Product, options: List<ChangeTariffData.Option>): ChangeTariffPriceViewModel {
        val title = resources.getText(R.string.change_tariff_total_price_title)

        val price = calculatePrice(product, options)
        return ChangeTariffPriceViewModel(
            title,
            contractIcon,
            contractIcon,
            accentColor,
            ::showAllFootnotes,
            price
        )
    }

    /**
     * The hash covers product, target number, option ids, contract type and source number, and is
     * passed as the correlation id. sourceContractNumber reaches the cart model only through that
     * hash.
     */
    fun submitChange(
        product: ChangeTariffData.Product,
        targetContractNumber: String?,
        selectedOptionIds: Set<String>,
        sourceContractType: ContractType,
        sourceContractNumber: String,
        charging: Double
    ) {
        val correlationId =
            stringHasher.hash(product, targetContractNumber, selectedOptionIds, sourceContractType, sourceContractNumber)

        // A missing contract name or key is sent as an empty string, not null.
        val contractName = currentContract.contractName ?: ""
        val contractKey = currentContract.contractKey ?: ""

        disposables.add(
            cartModel.submit(
                correlationId,
                product,
                targetContractNumber,
                selectedOptionIds,
                sourceContractType,
                charging,
                contractName,
                contractKey
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Ends any running submit or download subscription.
        disposables.clear()
    }

    fun onSubmitClicked(v: View) {
        // The clicked view is made visible before validation runs, whatever the result.
        v.visibility = View.VISIBLE
        if (validator.isValid()) {
            // The charged amount comes from the current total price. The !! calls throw if
            // totalPrice, selectedProduct or selectedOptionIds have no value yet.
            val charging = totalPrice.value!!.price.chargedPrice
            submitChange(
                selectedProduct.value!!,
                configuratorData.contractNumber,
                selectedOptionIds.value!!.toHashSet(),
                contractType,
                currentContract.contractId,
                charging
            )
        }
    }

    /**
     * A null option or null footnotes shows an empty footnote list.
     */
    fun showOptionFootnotes(context: Context, option: ChangeTariffData.Option?) {
        showFootnotes(context, option?.footnotes ?: emptyList(), accentColor)
    }

    fun showProductFootnotes(context: Context) {
        // Does nothing when no product is selected or it has no footnotes.
        val footnotes = selectedProduct.value?.footnotes
        if (footnotes != null) showFootnotes(context, footnotes, accentColor)
    }

    /**
     * Throws IllegalArgumentException before any request if the product id or contract number is
     * missing. Options and promotions default to empty lists, and promotions without an id are
     * skipped. Success is ignored. A failure posts its message, or the default error text, to
     * errorMessage.
     */
    fun requestPreContractualInformation() {
        preContractualInformationModel.requestInformation(
            productId = selectedProduct.value?.id ?: throw IllegalArgumentException("Required value was null."),
            options = selectedOptionIds.value?.toList() ?: emptyList(),
            promotions = promotions.value?.mapNotNull { it.id?.toString() } ?: emptyList(),
            contractNumber = ContractNumber(
                currentContract.contractNumber ?: throw IllegalArgumentException("Required value was null.")
            )
        ).withProgress(downloadingVvi)
            .subscribe({}, { errorMessage.value = it.message ?: resources.getString(R.string.default_error_msg) })
            .addToComposite(disposables)
    }

    /**
     * Returns null when no product is selected. The order date is today's date as formatted by
     * DateFormatter, and the service start is the product's earliest possible change date.
     */
    fun getSuccessorContract(): ChangeTariffData.SuccessorContract? {
        val product = selectedProduct.value ?: return null
        return ChangeTariffData.SuccessorContract(
            name = product.name,
            startDateService = product.earliestPossibleChangeDate,
            orderDate = DateFormatter.format(LocalDate.now()),
            type = product.type,
            isHomespot = product.isHomespot
        )
    }
}
