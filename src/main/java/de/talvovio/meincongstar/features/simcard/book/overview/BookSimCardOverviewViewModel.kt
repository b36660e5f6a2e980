/*
 * Runs the SIM card booking overview, where handleEvent maps each user event onto a state change
 * or a navigation target. LoadData fetches the first bookable card and a fresh customer address
 * into state and remembers the card in bookableSimCard. order depends on that field and does
 * nothing until a load has found a card. The two acceptances live in the nested terms state and
 * change only through updateTerms. OnOrderClicked either marks the missing acceptances as errors
 * or emits ConfirmationCodeRequested, with prices formatted from the stored card.
 */
package de.talvovio.meincongstar.features.simcard.book.overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.simcard.domain.BookableSimCard
import de.talvovio.meincongstar.features.simcard.domain.BookableSimCardPriceInformation
import de.talvovio.meincongstar.features.simcard.shared.SimCardModel
import de.talvovio.meincongstar.shared.network.buildHeader
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import obfuscated.BookSimCardOverviewState
import obfuscated.Logger
import obfuscated.PageState
import obfuscated.PriceInformation

/** What the user does on the SIM card booking overview. */
sealed class BookSimCardOverviewEvent {
    object ViewShown : BookSimCardOverviewEvent()
    object LoadData : BookSimCardOverviewEvent()
    object OpenChangeAddressView : BookSimCardOverviewEvent()
    object OnOrderClicked : BookSimCardOverviewEvent()
    object ClickTerms : BookSimCardOverviewEvent()
    object ClickWithdrawal : BookSimCardOverviewEvent()
    data class AgreeToTerms(val agreedToTerms: Boolean) : BookSimCardOverviewEvent()
    data class AgreeToWithdrawal(val agreedToWithdrawal: Boolean) : BookSimCardOverviewEvent()
}

/** Where the booking overview leads; the screen handles each and resets it to [Idle]. */
sealed class NavigationEvent {
    object Idle : NavigationEvent()
    object Back : NavigationEvent()
    object ChangeContactData : NavigationEvent()
    object ShowDeeplinkError : NavigationEvent()
    data class MultiSimDetails(val detailsHtml: String) : NavigationEvent()
    /**
     * Carries the prices, the footnotes and the two screen arguments, so the next step does not
     * load the card again.
     */
    data class ConfirmationCodeRequested(
        val priceInfo: BookableSimCardPriceInformation,
        val footNotes: List<BookableSimCard.FootNote>,
        val productName: String?,
        val option: String?,
    ) : NavigationEvent()
}

/**
 * The booking overview of a SIM card for the selected contract: the bookable card (the first
 * triple SIM offer), the customer's shipping address and the acceptance of terms and withdrawal
 * right, which both must be given before the order goes on to the confirmation code.
 */
internal class BookSimCardOverviewViewModel @Inject constructor(
    private val simCardModel: SimCardModel,
    private val customerRepository: CustomerRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Null when the argument is absent; this value and option are only passed on in
     * ConfirmationCodeRequested.
     */
    private val productName: String? = savedStateHandle.get<String>("productname argument")
    private val option: String? = savedStateHandle.get<String>("option")

    private val _state = MutableStateFlow(BookSimCardOverviewState())
    val state: StateFlow<BookSimCardOverviewState> = _state

    /**
     * A StateFlow conflates equal values, so a target equal to the pending one is not delivered
     * again; this is why the screen puts Idle back after handling.
     */
    val navigation = MutableStateFlow<NavigationEvent>(NavigationEvent.Idle)

    private var bookableSimCard: BookableSimCard? = null

    fun handleEvent(event: BookSimCardOverviewEvent) {
        when (event) {
            // ViewShown, ClickTerms and ClickWithdrawal are accepted but change nothing here.
            BookSimCardOverviewEvent.ViewShown -> Unit
            BookSimCardOverviewEvent.LoadData -> loadData()
            BookSimCardOverviewEvent.OpenChangeAddressView -> navigation.value = NavigationEvent.ChangeContactData
            BookSimCardOverviewEvent.OnOrderClicked -> order()
            BookSimCardOverviewEvent.ClickTerms, BookSimCardOverviewEvent.ClickWithdrawal -> Unit
            is BookSimCardOverviewEvent.AgreeToTerms -> updateTerms {
                // An error mark stays only while it was shown and the box is still unticked.
                // Ticking clears it, and unticking never raises it, since only order does that.
                copy(termsAccepted = event.agreedToTerms, termsErrorShown = termsErrorShown && !event.agreedToTerms)
            }
            is BookSimCardOverviewEvent.AgreeToWithdrawal -> updateTerms {
                copy(withdrawalAccepted = event.agreedToWithdrawal, withdrawalErrorShown = withdrawalErrorShown && !event.agreedToWithdrawal)
            }
        }
    }

    /** Forgets the given acceptances, so a return to the overview asks for them again. */
    fun clearState() {
        // Only the terms are reset; the page state, address and stored card stay.
        _state.value = _state.value.copy(terms = obfuscated.TermsAcceptanceState())
    }

    private fun updateTerms(change: obfuscated.TermsAcceptanceState.() -> obfuscated.TermsAcceptanceState) {
        // copy gives a new state object, so the StateFlow emits.
        _state.value = _state.value.copy(terms = _state.value.terms.change())
    }

    private fun loadData() {
        // Set before the coroutine starts, so the screen shows progress at once.
        _state.value = _state.value.copy(pageState = PageState.Loading)
        viewModelScope.launch {
            try {
                val card = simCardModel.getBookableSimCards().firstOrNull()
                if (card == null) {
                    // Nothing bookable for this contract (e.g. a deeplink to a contract without a multi SIM offer).
                    navigation.value = NavigationEvent.ShowDeeplinkError
                    // Returns with pageState still Loading and bookableSimCard unchanged.
                    return@launch
                }
                // Stored before the address request, so a failing customer fetch leaves the card
                // orderable although the page shows Error.
                bookableSimCard = card
                val address = customerRepository.fetchCustomer(buildHeader(maxAge = 0)).postalAddress
                // Names are the USP descriptions without nulls, or the title alone when none
                // remain. The address keeps only its non-blank lines and joins them with <br>.
                _state.value = _state.value.copy(
                    pageState = PageState.Content,
                    names = card.usps?.mapNotNull { it.description }?.ifEmpty { null } ?: listOfNotNull(card.title),
                    additionalInfoHtml = card.info ?: "",
                    shippingAddress = listOfNotNull(
                        listOfNotNull(address.street, address.houseNumber).joinToString(" "),
                        listOfNotNull(address.zip, address.city).joinToString(" "),
                    ).filter { it.isNotBlank() }.joinToString("<br>"),
                    priceInfo = PriceInformation(
                        title = card.title ?: "",
                        price = card.recurringPrice?.chargedPrice?.let(::euro) ?: "",
                        subline = card.recurringPrice?.durationLabel,
                        additionalPrice = card.oneTimePrice?.chargedPrice?.let(::euro),
                    ),
                )
            } catch (e: Exception) {
                // Any exception from either request ends on the Error page.
                Logger.log("Loading the bookable SIM cards failed: %s", e)
                _state.value = _state.value.copy(pageState = PageState.Error)
            }
        }
    }

    private fun order() {
        val card = bookableSimCard ?: return
        val terms = _state.value.terms
        // With terms ticked and withdrawal not, this marks only the withdrawal error and returns
        // without navigating.
        if (!terms.termsAccepted || !terms.withdrawalAccepted) {
            updateTerms { copy(termsErrorShown = !termsAccepted, withdrawalErrorShown = !withdrawalAccepted) }
            return
        }
        // A missing price counts as 0.0, which gives 0 and 00.
        val recurring = card.recurringPrice?.chargedPrice ?: 0.0
        // For 12.5 the whole part is 12, and the fraction is Math.round(1250.0) % 100 = 50,
        // written as 50; 3.0 gives 3 and 00. The original price is passed on only when it differs
        // from the charged one.
        navigation.value = NavigationEvent.ConfirmationCodeRequested(
            priceInfo = BookableSimCardPriceInformation(
                recurringPrice = recurring.toInt().toString(),
                recurringPriceFraction = String.format(Locale.GERMANY, "%02d", Math.round(recurring * 100) % 100),
                originalPrice = card.recurringPrice?.originalPrice?.takeIf { it != recurring }?.let(::euro),
                duration = card.recurringPrice?.durationLabel ?: "",
                oneTimePrice = card.oneTimePrice?.chargedPrice?.let(::euro) ?: "",
                priceListUrl = card.priceListUrl,
            ),
            footNotes = card.footnotes ?: emptyList(),
            productName = productName,
            option = option,
        )
    }

    /**
     * The German locale uses a decimal comma, so 4.99 becomes 4,99 €.
     */
    private fun euro(amount: Double) = String.format(Locale.GERMANY, "%.2f €", amount)
}
