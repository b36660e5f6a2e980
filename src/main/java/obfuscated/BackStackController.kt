/*
 * Builds the address-check screen state once, at construction, from navigation arguments in the
 * SavedStateHandle. The original address and the proposal list are required, and the !! reads
 * throw if either is absent, while the tracking event may be null. Both kinds of address go
 * through toUiAddress, and the hint text depends on whether any proposals exist.
 */
package obfuscated

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

class BackStackController @Inject constructor(
    private val navController: NavigationController,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val originalAddress: Address = savedStateHandle["argument_original_address"]!!
    private val proposedAddresses: List<AddressProposal> = savedStateHandle["argument_proposed_addresses"]!!
    private val trackingViewEvent: TrackingEvent.ViewEvent? = savedStateHandle["argument_tracking_view_event"]

    /**
     * Has no initializer, so reading it before it is assigned throws.
     */
    lateinit var sheet: BackStackEntry

    private val headlineRes = R.string.address_check_original_address_headline
    /**
     * This must stay below proposedAddresses, because property initializers run from top to bottom
     * and an earlier read would see null.
     */
    private val hintRes = if (proposedAddresses.isNotEmpty()) R.string.address_check_hint else R.string.address_check_hint_no_proposals

    val uiState = BackStackState(
        originalAddress = originalAddress.toUiAddress("original address"),
        proposedAddresses = proposedAddresses.map { it.toUiAddress(it.displayText) }.toImmutableList(),
        hintResId = hintRes,
        headlineResId = headlineRes,
    )

    // Street line followed by the house number, both as annotated text.
    private fun Address.toUiAddress(contentDescription: String): AddressProposalState {
        val streetText = spokenText(street, null, 3)
        val name = "$firstname $surname"
        val builder = AnnotatedText.Builder(streetText)
        builder.append(AnnotatedText(" $houseNumber"))
        return AddressProposalState(
            name = name,
            address = builder.toAnnotatedText(),
            contentDescription = contentDescription,
        )
    }

    companion object
}
