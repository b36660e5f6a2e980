/*
 * Drives the confirm step of an option order. It reads the CheckoutData kept in the
 * SavedStateHandle, sorts its entries by group sort order, and gives the confirm page its texts,
 * flags and two switch validations. placeOrder runs only when both switches validate. It sends the
 * order on an IO thread, tracks the outcome and, on success, reloads the customer, trying that
 * reload twice before giving up. exitStrategy is the state the page reads when leaving: GO_BACK at
 * start and after a failure, STAY while the order or reload runs, RELOAD once the reload ends or
 * finally fails. The progress flag is on while the product sheet download or the order is running.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.livedata.combineLatest
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.shared.DownloadAndShowFileModel
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.dialogs.FullscreenDialog
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.shared.util.FootnoteFormatter
import de.talvovio.meincongstar.shared.util.withProgress
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates
import de.talvovio.validation.rule
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.net.URL

/**
 * contractModel and savedStateHandle are only read while the properties below are set up, so they
 * are not kept as fields.
 */
class ConfirmOrderViewModel @ViewModelInject constructor(
  private val resources: Resources,
  private val checkoutModel: CheckoutModel,
  private val customerModel: CustomerModel,
  private val downloadAndShowFileModel: DownloadAndShowFileModel,
  private val tracking: Tracking,
  contractModel: ContractModel,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * The screen must be opened with "checkoutData" in its saved state; if it is missing, the !!
   * throws while the view model is being built.
   */
  val checkoutData: CheckoutData = savedStateHandle["checkoutData"]!!

  /**
   * Only this class changes it. Code outside reads it to decide whether leaving is allowed and
   * where to go.
   */
  var exitStrategy = ExitStrategy.GO_BACK
    private set

  private val showPibProgress = MutableLiveData(false)
  private val showOrderProgress = MutableLiveValue(false)

  /**
   * Is true while either the product sheet download or the order progress is true.
   */
  val showProgress: LiveData<Boolean> = combineLatest(
    showPibProgress, showOrderProgress, Pair(false, false)
  ) { showPibProgress, showProgress -> showPibProgress || showProgress }

  val servicePresentation = checkoutData.servicePresentation

  val confirmTitle = resources.getString(
    if (servicePresentation == ServicePresentation.CLASSIC) R.string.classic_confirm_title
    else R.string.mixer_confirm_title
  )

  val postPaidMixer = servicePresentation == ServicePresentation.POST_PAID_MIXER

  val price = checkoutData.totalPrice

  private val contract = contractModel.getCurrentContract()
  private val contractType = contract?.type

  /**
   * Tracking value sent with every event. A homespot product gives "Homespot" whatever the
   * contract type; a missing contract or type gives "Postpaid".
   */
  private val scenarioParam = Pair (
    "szenario",
    if (contract?.product?.isHomespot == true) "Homespot" else {
      if (contractType == ContractType.PRE_PAID) "Prepaid" else "Postpaid"
    }
  )

  val prePaid: Boolean = contractType == ContractType.PRE_PAID

  val accountInfoTextRes = if (servicePresentation == ServicePresentation.CLASSIC) {
    R.string.prepaid_classic_account_info
  } else {
    R.string.prepaid_mixer_account_info
  }

  /**
   * Entries are ordered by their group's sortOrder. A group whose map value is null becomes an
   * empty CheckoutEntry, so the list has exactly one item per key.
   */
  private val checkoutEntries: List<CheckoutEntry> = checkoutData
    .entriesByGroup
    .keys
    .sortedWith(SortOrderComparator())
    .map { orderGroupType ->
      checkoutData.entriesByGroup[orderGroupType] ?: CheckoutEntry()
    }

  /**
   * Only entries that replace an existing option, with a non-empty old name, are listed in the
   * change info.
   */
  private val optionNames = checkoutEntries
    .filter { !it.oldOptionName.isNullOrEmpty() }
    .map { it.oldOptionName.orEmpty() }

  /**
   * The change info is shown only for the classic presentation, even though changeInfoText is
   * built for every presentation.
   */
  val showChangeInfo = servicePresentation == ServicePresentation.CLASSIC && optionNames.isNotEmpty()

  /**
   * Builds one sentence per old option name and bolds everything except the name and the one
   * character on each side of it. Example: a 20-character text with the name at index 8 and length
   * 3 gives start 7 and end 12, so [0,7) and [12,20) are bolded from the sentence's offset.
   */
  val changeInfoText: Spannable = optionNames.fold (SpannableStringBuilder()) { acc, name ->
    val text = resources.getString(R.string.confirm_option_change_info_text, name)
    // spans are placed relative to where this text starts in the builder
    val offset = acc.length
    val start = text.indexOf(name) - 1
    val end = text.indexOf(name) + name.length + 1
    acc.append(text)
    acc.setSpan(StyleSpan(Typeface.BOLD), offset, offset + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    acc.setSpan(StyleSpan(Typeface.BOLD), offset + end, offset + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    acc
  }

  val acceptTermsValidation = ValidatedFieldFactory.create(
    savedStateHandle.getLiveData("acceptTermsAndPrivacy", false),
    rule(ValidationPredicates.isTrue(), R.string.accept_terms_hint_text)
  )

  val acceptWithdrawalValidation = ValidatedFieldFactory.create(
    savedStateHandle.getLiveData("acceptWithdrawal", false),
    rule(ValidationPredicates.isTrue(), R.string.accept_terms_hint_text),
  )

  /**
   * placeOrder checks these two fields with validateAll. Both must be true, and a false one shows
   * accept_terms_hint_text.
   */
  private val validator = Validator(resources, this)
    .apply {
      addFields(
        acceptTermsValidation,
        acceptWithdrawalValidation
      )
    }

  val showProgressEvent = LiveEvent<Boolean>()
  val retryEvent = LiveEvent<Boolean>()
  /**
   * Set to true on success and to false on failure, but nothing in this class reads it.
   */
  private val orderSucceededEvent = LiveEvent<Boolean>()
  val orderCompletedEvent = LiveEvent<Boolean>()
  val reloadEvent = LiveEvent<Boolean>()
  val orderFailedEvent = LiveEvent<Boolean>()
  val errorMessage = LiveEvent<String>()

  private class SortOrderComparator : Comparator<OptionGroupType> {
    override fun compare(groupType1: OptionGroupType, groupType2: OptionGroupType): Int {
      return compareValues(groupType1.sortOrder, groupType2.sortOrder)
    }
  }

  /**
   * The order summary impression is tracked once, when the view model is created.
   */
  init {
    trackOrderSummary()
  }

  /**
   * Every path that sets a final exit strategy also hides the order progress.
   */
  private fun setExitStrategy(exitStrategy: ExitStrategy) {
    this.exitStrategy = exitStrategy
    showOrderProgress.value = false
  }

  /**
   * Tracks the result first, then branches: success goes on to the customer reload, failure sets
   * GO_BACK and emits orderFailedEvent.
   */
  private fun onOrderResponse(checkoutResult: CheckoutModel.CheckoutResult) {
    val success = checkoutResult.success

    trackOrderResult(
      isSuccess = success,
      errorCode = checkoutResult.errorCode?.toString(),
      errorDescription = checkoutResult.errorDescription
    )

    when (success) {
      true -> {
        performOrderSucceeded()
      }
      false -> {
        onOrderFailed()
      }
    }
  }

  /**
   * A thrown error is tracked like a failed response but has no error code, only the exception
   * message.
   */
  private fun onOrderError(error: Throwable) {
    trackOrderResult(
      isSuccess = false,
      errorCode = null,
      errorDescription = error.message
    )
    onOrderFailed()
  }

  /**
   * Called when the customer reload succeeds. The page gets RELOAD and a retryEvent.
   */
  private fun onReloadRequested() {
    setExitStrategy(ExitStrategy.RELOAD)
    retryEvent.value = true
  }

  private fun handleError(errorHandler: (Throwable) -> Unit, error: Throwable) {
    errorHandler.invoke(error)
  }

  /**
   * Tracks the footnote tap even when there are no footnotes. The fullscreen dialog opens only for
   * a non-empty list, using the first footnote's title and all footnotes formatted as its content.
   */
  private fun showFootnoteDetailsForCheckoutEntry(context: Context, checkoutEntry: CheckoutEntry) {
    val optionName = checkoutEntry.newOptionName
    val footnoteCallname = servicePresentation?.let { presentation ->
      if (presentation.isMixer()) "Aufruf Fußnote - Mixer" else "Aufruf Fußnote"
    } ?: "Aufruf Fußnote"

    tracking.track(
      "option",
      TrackingEventType.Action,
      footnoteCallname,
      mapOf(
        "option" to optionName.toString(),
        "id" to checkoutEntry.newOptionId.toString(),
        scenarioParam
      )
    )
    (checkoutEntry.footnotes ?: emptyList()).takeIf { it.isNotEmpty() }
      ?.let { footnotes ->
        context.startActivity(Intent(context, FullscreenDialog::class.java).apply {
          putExtra("fullscreen dialog title", footnotes.first().title)
          putExtra("fullscreen dialog content", FootnoteFormatter.format(footnotes))
          putExtra("fullscreen dialog tracked content group", "Option buchen")
          putExtra("fullscreen dialog tracked location", "Fußnote: $optionName")
        })
      }
  }

  /**
   * Does nothing without a pibLink. checkoutEntryViewModels also passes no listener in that case.
   */
  private fun showPib() {
    checkoutData.pibLink?.let { pibUrl ->
      val optionNames = checkoutData
        .entriesByGroup
        .values
        .map { it.newOptionName }
        .toList()
        .let { if (it.isEmpty()) listOf("gekündigt") else it }
        .joinToString(",")

      val optionIds = checkoutData
        .entriesByGroup
        .values
        .map { it.newOptionId }
        .toList()
        .let { if (it.isEmpty()) listOf("gekündigt") else it }
        .joinToString(",")

      val name = "Aufruf Produktinformationsblatt"

      val callName = if(contract?.product?.presentation?.isMixer() == true) "$name - Mixer" else name
      tracking.track(
        "option",
        TrackingEventType.Action,
        callName,
        mapOf(
          "option" to optionNames,
          "id" to optionIds,
          scenarioParam
        )
      )

      val url = URL(pibUrl.ifEmpty { "http://" })
      // The file is downloaded and then opened or shared from map. withProgress drives
      // showPibProgress and so showProgress. Errors land in errorMessage.
      downloadAndShowFileModel
        .downloadFromUrl(url, "pib.pdf", "application/pdf")
        .map { showDownloadedFile(it) }
        .withProgress(showPibProgress)
        .subscribe(
          { logDownloadSuccess(it) },
          { showDownloadError(it) }
        )
    }
  }

  private fun showDownloadedFile(file: File) {
    downloadAndShowFileModel.openOrShareFile(file, "application/pdf")
  }

  /**
   * Takes Unit because the map step returns the result of showDownloadedFile.
   */
  private fun logDownloadSuccess(result: Unit) {
    Timber.d("Downloading and opening file successful")
  }

  private fun showDownloadError(error: Throwable) {
    // Falls back to the default text when the throwable has no message.
    errorMessage.value = error.message ?: resources.getString(R.string.default_error_msg)
  }

  /**
   * Sets STAY so that handleButtonReturnToPrevScreenClick ignores back presses until a final
   * strategy is set.
   */
  private fun startLoading() {
    showOrderProgress.value = true
    exitStrategy = ExitStrategy.STAY
  }

  private fun trackOrderSummary() {
    // Only entries that carry an AvailableOption are counted. Without any, no impression is sent.
    val availableOptions = checkoutData.entriesByGroup.values.mapNotNull { it.availableOption }
    if (availableOptions.isNotEmpty()) {
      this.tracking.track(
        event = "option",
        type = TrackingEventType.Impression,
        callName =  if(contract?.product?.presentation?.isMixer() == true) "Übersicht - Optionsbuchung - Mixer" else "Übersicht - Optionsbuchung",
        parameter = mapOf(
          Pair("option", availableOptions.joinToString(",") { it.name }),
          Pair("id", availableOptions.joinToString(",") { it.id }),
          scenarioParam
        )
      )
    }
  }

  /**
   * Sends up to two events of the same type, Transaction on success and TechnicalFailure
   * otherwise: one for booked options and one for cancelled options. Each is skipped when its list
   * is empty.
   */
  private fun trackOrderResult(isSuccess: Boolean, errorCode: String?, errorDescription: String?) {
    val isMixer = contract?.product?.presentation?.isMixer() == true

    val availableOptions = checkoutData.entriesByGroup.values.mapNotNull { it.availableOption }

    val type = when(isSuccess) {
      true -> TrackingEventType.Transaction
      else -> TrackingEventType.TechnicalFailure
    }

    if (availableOptions.isNotEmpty()) {
      this.tracking.track(
        event = "option",
        type = type,
        callName = if (isMixer) "Optionsbuchung erfolgreich - Mixer" else "Optionsbuchung erfolgreich",
        parameter = getBookingTransactionParams(availableOptions).apply {
          // Error details are added only when present, so a successful response adds neither key.
          errorCode?.let { put("fehlercode", it) }
          errorDescription?.let { put("fehlerbeschreibung", it) }
        }
      )
    }
    // For a non-Mixer contract, every entry with an old option instance counts, including entries
    // that replace it with a new option.
    val cancelledOptions = checkoutData.entriesByGroup.values.filter {
      // for Mixer contracts only entries without a new option count as cancelled
      when (isMixer) {
        true -> it.newOptionId == null && it.oldOptionInstanceId != null
        else -> it.oldOptionInstanceId != null
      }
    }

    if (cancelledOptions.isNotEmpty()) {
      this.tracking.track(
        event = "option",
        type = type,
        callName = if (isMixer) "Optionskündigung - Mixer" else "Optionskündigung",
        parameter = buildCancellationTrackingParams(cancelledOptions).apply {
          errorCode?.let { put("fehlercode", it) }
          errorDescription?.let { put("fehlerbeschreibung", it) }
        }
      )
    }
  }

  /**
   * Returns a mutable map so that trackOrderResult can add the error keys. The value is the
   * checkout total converted to Double.
   */
  private fun getBookingTransactionParams(options: List<AvailableOption>): MutableMap<String, Any> {
    return mutableMapOf(
      Pair("option", options.joinToString(",") { it.name }),
      Pair("id", options.joinToString(",") { it.id }),
      Pair("tarifname", contract?.product?.name.toString()),
      scenarioParam,
      Pair("value", price.toDouble()),
      Pair("currency", "EUR")
    )
  }

  private fun buildCancellationTrackingParams(cancelledOptions: List<CheckoutEntry>): MutableMap<String, Any> {
    return mutableMapOf(
      Pair("option", cancelledOptions.map { it.oldOptionName }.joinToString(",")),
      Pair("id", cancelledOptions.map { it.oldOptionId }.joinToString(",")),
      scenarioParam
    )
  }


  /**
   * Emits success to the page, then reloads the customer. The errorHandler passed in starts a
   * second reload. If that one fails too, retryErrorHandler sets RELOAD and emits reloadEvent.
   */
  fun performOrderSucceeded() {
    orderSucceededEvent.value = true
    orderCompletedEvent.value = true
    performOrder { performOrder(retryErrorHandler()) }
  }

  /**
   * Leaves the exit strategy at GO_BACK and hides progress before telling the page about the
   * failure.
   */
  fun onOrderFailed() {
    setExitStrategy(ExitStrategy.GO_BACK)
    orderSucceededEvent.value = false
    orderFailedEvent.value = true
  }

  fun placeOrder() {
    // When a switch is off, validation fails and nothing is sent.
    if (validator.validateAll()) {
      startLoading()
      exitStrategy = ExitStrategy.STAY
      // The order runs on the IO scheduler. Results come back on the main thread, where the
      // LiveData values are set.
      checkoutModel
        .order(checkoutData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { onOrderResponse(it) },
          { onOrderError(it) }
        )
    }
  }

  /**
   * Shows progress and sets STAY again for the reload. A failed reload goes to the given handler,
   * not to onOrderFailed.
   */
  fun performOrder(errorHandler: (Throwable) -> Unit) {
    startLoading()
    customerModel
      .reloadCustomer()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { onReloadRequested() },
        { handleError(errorHandler, it) }
      )
  }

  /**
   * Final handler after the second failed reload: the page is asked to reload rather than go back.
   */
  fun retryErrorHandler(): (Throwable) -> Unit = { _: Throwable ->
    setExitStrategy(ExitStrategy.RELOAD)
    reloadEvent.value = true
  }

  /**
   * Builds a new list of row models on each call. A missing presentation is treated as CLASSIC,
   * and the footnote listener gets the context the page passes in.
   */
  fun checkoutEntryViewModels(context: Context) = checkoutEntries.map { checkoutEntry ->
    CheckoutEntryViewModel(
      context = context,
      checkoutEntry = checkoutEntry,
      servicePresentation = servicePresentation ?: ServicePresentation.CLASSIC,
      pibClickListener = if (checkoutData.pibLink == null) null else ::showPib,
      footnoteClickListener = ::showFootnoteDetailsForCheckoutEntry
    )
  }

  enum class ExitStrategy {
    GO_BACK, STAY, RELOAD
  }

  // The confirm page's binding (ConfirmOrderBinding) reads the members below.

  /** The terms switch; it feeds [acceptTermsValidation]. */
  val termsAccepted = BindableField(false).also { field ->
    field.observeForever { acceptTermsValidation.value = it == true }
  }

  /** The page's second switch (the activity's withdrawalSwitch); it feeds [acceptWithdrawalValidation]. */
  val newsletterActivated = BindableField(false).also { field ->
    field.observeForever { acceptWithdrawalValidation.value = it == true }
  }

  /** Follows [showProgress] (download of the product sheet or the running order). */
  val loading = BindableField(false).also { field -> showProgress.observeForever { field.value = it } }

  /**
   * Getters that expose the values above to the binding under other names.
   */
  val summary: Spannable get() = changeInfoText
  val isShowInfo: Boolean get() = showChangeInfo
  val buttonDescription: String get() = confirmTitle
  val isOverlayVisible: Boolean get() = postPaidMixer
  /**
   * The checkout total is exposed as Float for the binding.
   */
  val purchasedProduct: Float get() = price.toFloat()
  /**
   * The price is shown only for prepaid contracts.
   */
  val isPriceVisible: Boolean get() = prePaid
  val termsAcceptedInfoText: Int get() = accountInfoTextRes

  /** The terms' labels are hidden while the order runs. */
  val resultCheckOut = MediatorLiveData<Boolean>().apply { addSource(showProgress) { value = !it } }
  /**
   * Follows the same rule as resultCheckOut: it is true only while showProgress is false.
   */
  val newsletterLabelVisible = MediatorLiveData<Boolean>().apply { addSource(showProgress) { value = !it } }

  /** Back to the options, unless an order is running. */
  fun handleButtonReturnToPrevScreenClick() {
    // GO_BACK and RELOAD both let the button emit retryEvent. STAY, set while the order or the
    // customer reload runs, blocks it.
    if (exitStrategy != ExitStrategy.STAY) retryEvent.value = true
  }
}
