/*
 * Runs the SIM card booking checkout screen. Price info and footnotes come from saved-state
 * arguments, and the customer comes from the repository; the three are merged into one UI state.
 * Booking waits for an access token, reads the selected contract and books with the confirmation
 * code. On success it tracks a transaction, reloads the contract in the background and emits a
 * navigation event. Failures become one-shot error messages, and all Rx subscriptions share one
 * composite that is cleared with the view model.
 */
package de.talvovio.meincongstar.features.simcard.book.checkout

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.livedata.combineLatest
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.network.mars.simcard.BookSimCardResponseDto
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.features.simcard.book.BookSimCardModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.CheckoutUiState
import obfuscated.Customer as CustomerDetails
import de.talvovio.meincongstar.features.simcard.domain.BookableSimCard
import de.talvovio.meincongstar.features.simcard.domain.BookableSimCardPriceInformation
import com.hadilq.liveevent.LiveEvent

internal class BookSimCardCheckoutViewModel @Inject constructor(
	private val customerRepository: CustomerRepository,
	private val selectedContractRepository: SelectedContractRepository,
	private val authModel: AuthModel,
	private val bookSimCardModel: BookSimCardModel,
	private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
	resources: Resources,
	savedStateHandle: SavedStateHandle,
	private val tracking: Tracking,
) : ViewModel() {

	/**
	 * Read once at construction and used whenever an error has no message worth showing.
	 */
	private val errorMessage = resources.getString(R.string.error_generic_msg)

	sealed class Event {
		object BookingSuccess : Event()
		object Back : Event()
		object Retry : Event()
		object Dismiss : Event()
		data class ShowFootNotes(
			val footNotesTitle: String,
			val footNotesText: String
		) : Event()
		data class OpenPriceList(
			val url: String
		) : Event()
	}

	private val disposables = CompositeDisposable()

	/**
	 * This argument is required: if it is absent, the non-null assertion throws while the view
	 * model is being built.
	 */
	private val confirmationCode = savedStateHandle.get<String>(ARG_CONFIRMATION_CODE)!!
	/**
	 * Created once per instance, so every booking tracked from this view model reports the same
	 * order id.
	 */
	private val orderId = UUID.randomUUID().toString()

	val priceInfo = savedStateHandle.getLiveData<BookableSimCardPriceInformation?>(
		ARG_PRICE_INFO, null
	)
	val footNotes = savedStateHandle.getLiveData<List<BookableSimCard.FootNote>>(
		ARG_FOOTNOTES, emptyList()
	)
	val loading = MutableStateFlow(false)
	val customer = MutableLiveData<CustomerDetails>()

	/**
	 * When price info is null, every price text becomes an empty string except originalPrice,
	 * which stays null. The two booleans tell whether any footnotes and a non-empty price list URL
	 * exist.
	 */
	val uiState = combineLatest(customer, priceInfo, footNotes) { customer, priceInfo, footNotes ->
		CheckoutUiState(
			customer,
			priceInfo?.recurringPrice ?: "",
			priceInfo?.originalPrice,
			priceInfo?.recurringPriceFraction ?: "",
			priceInfo?.duration ?: "",
			priceInfo?.oneTimePrice ?: "",
			footNotes!!.isNotEmpty(),
			priceInfo?.priceListUrl?.isNotEmpty() == true,
		)
	}

	/**
	 * LiveEvent hands each value to observers once, so a navigation or error is not replayed after
	 * the view is recreated.
	 */
	val navigation = LiveEvent<Event>()
	val errorEvent = LiveEvent<String?>()

	override fun onCleared() {
		disposables.clear()
	}

	/**
	 * The token must complete before the contract is read, and a failure at any step reaches
	 * handleBookSimCardError. Results are observed on the main thread because the handlers set
	 * LiveData values.
	 */
	fun bookSimCard() {
		disposables.add(authModel.accessTokenCompletable()
			.andThen(selectedContractRepository.selectedContractRxSingle())
			.flatMap { contract -> bookSimCardModel.bookSimCards(confirmationCode, contract) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				handleBookSimCardSuccess(it)
			}, {
				handleBookSimCardError(it)
			})
		)
	}

	/**
	 * Each emission replaces the customer in the UI state. An error ends the subscription and
	 * shows the generic message.
	 */
	fun observeCustomer() {
		disposables.add(authModel.accessTokenCompletable()
			.andThen(customerRepository.customerRxObservable())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				handleCustomerUpdate(it)
			}, {
				handleCustomerError(it)
			})
		)
	}

	private fun handleCustomerUpdate(customer: CustomerDetails) {
		this.customer.value = customer
	}

	private fun handleBookSimCardSuccess(booking: BookSimCardResponseDto) {
		tracking.trackEvent(
			"multisim_booking_success", TrackingEventType.Transaction, "multisim_buchung_erfolgreich", mapOf(
				"product_name" to listOf("multisim"),
				"product_id" to listOf("multisim"),
				"product_status" to "conf",
				"order_value" to orderValue(),
				"order_id" to orderId,
				"product_category" to listOf("sim"),
				"product_cluster" to listOf("mobilfunk"),
			)
		)
		// The reload starts before navigation and is not awaited.
		reloadContractData()

		navigation.value = Event.BookingSuccess
	}

	private fun handleBookSimCardError(throwable: Throwable) {
		val message = throwable.message
		// Only a MarsError with a message shows that message. Any other throwable, or a MarsError
		// whose message is null, shows the generic text.
		val errorText = if (throwable is MarsError && message != null) {
			message
		} else {
			errorMessage
		}

		Timber.e(throwable, "Error booking sim card")
		errorEvent.value = errorText
	}

	private fun handleCustomerError(throwable: Throwable) {
		Timber.e(throwable, "Error observing customer observable")
		errorEvent.value = errorMessage
	}

	private fun reloadContractData() {
		// The reload is not tied to this view model's lifetime, so it keeps running after the
		// screen is gone. Its failures are logged and dropped.
		GlobalScope.launch {
			try {
				selectedContractRepository.loadSelectedContract(false)
			} catch (exception: Exception) {
				Timber.w(exception, "Reloading the contract failed, ignoring")
			}
		}
	}

	/**
	 * Suspends until the file is downloaded and opened. A failure becomes an error event carrying
	 * the throwable's message, which may be null.
	 */
	suspend fun openPriceList(
		url: String
	) {
		try {
			downloadAndShowFileRepository
				.downloadAndOpenFile(url, "preisliste_multisim.pdf")
		} catch (throwable: Throwable) {
			handleOpenPriceListError(throwable)
		}
	}

	private fun handleOpenPriceListError(throwable: Throwable) {
		errorEvent.value = throwable.message
	}

	// Euro and cent parts are joined into one decimal value, plus the additional amount.
	private fun orderValue(): Double {
		var orderTotal = 0.0
		val currentPriceInfo = priceInfo.value
		if (currentPriceInfo != null) {
			try {
				// For example, a price of "10" and a fraction of "99" give "10.99", which parses
				// to 10.99.
				orderTotal = "${currentPriceInfo.recurringPrice}.${currentPriceInfo.recurringPriceFraction}".toDouble()
			} catch (numberFormatException: NumberFormatException) {
				// an unparsable price counts as 0.0
			}
		}
		// Keeps the text before the first space and swaps the decimal comma: "4,99 €" gives 4.99,
		// so the total above becomes 15.98. Unparsable text adds 0.0.
		val additionalAmount = priceInfo.value?.oneTimePrice?.substringBefore(" ")?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
		return orderTotal + additionalAmount
	}

	/**
	 * Callers must store the saved-state arguments under these exact keys.
	 */
	companion object {
		const val ARG_CONFIRMATION_CODE = "confirmation code"
		const val ARG_PRICE_INFO = "price info argument"
		const val ARG_FOOTNOTES = "foot notes argument"
	}
}
