/*
 * Backs a screen where the user picks one of the server's address proposals or keeps the address
 * they typed. Its inputs come from the saved state. The proposals and the original input are
 * rebuilt with an icon and a tint, and the title and description texts depend on whether any
 * proposal exists. A click on a list item wraps that item in a ValidatedAddress and publishes it
 * as State.Finish through state.
 */
package de.talvovio.meincongstar.features.addresscheck

import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import de.talvovio.meincongstar.shared.model.Address
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.ui.ItemAdapter

class SelectAddressViewModel @ViewModelInject constructor(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ItemAdapter.ItemClickListener<AddressProposal> {

    /**
     * The state stays Idle until an item is clicked; Finish carries the chosen address for the
     * observer to act on.
     */
    sealed class State {
        object Idle : State()

        data class Finish(val validatedAddress: ValidatedAddress) : State()
    }

    val state = MutableLiveData<State>(State.Idle)

    private val originalAddress =
        savedStateHandle.get<Address>("argument_original_address")

    /**
     * This argument must be in the saved state, or the !! throws while the view model is being
     * built.
     */
    private val proposedAddresses =
        savedStateHandle.get<List<AddressProposal>>("argument_proposed_addresses")!!

    val trackingViewEvent: Tracking.ViewEvent? =
        savedStateHandle.get<Tracking.ViewEvent>("argument_tracking_view_event")

    /**
     * This holds a color resource id, not a resolved color; each item below resolves it with
     * ResourcesCompat.getColor.
     */
    @ColorRes
    private var tintColor: Int =
        savedStateHandle.get<Int>("argument_tint_colorint") ?: R.color.address_check_icon

    /**
     * Each proposal gets the known-address icon and the resolved tint, and copy keeps all its
     * other fields.
     */
    val tintedProposals = proposedAddresses.map {
        it.copy(
            iconResId = R.drawable.ic_address,
            tintColor = ResourcesCompat.getColor(resources, tintColor, null)
        )
    }

    val hasMatches = tintedProposals.isNotEmpty()

    // The user's own input, offered as an unvalidated alternative to the proposals
    val originalProposal = originalAddress?.let {
        AddressProposal(
            address = it,
            iconResId = R.drawable.ic_address_unknown,
            tintColor = ResourcesCompat.getColor(resources, tintColor, null)
        )
    }

    /**
     * With no proposals, the screen shows the no-match variants of both the title and the
     * description.
     */
    @StringRes
    val titleResId =
        if (hasMatches)
            R.string.address_check_user_original_input_title
        else
            R.string.address_check_user_original_input_title_no_match


    @StringRes
    val descriptionResId =
        if (hasMatches)
            R.string.address_check_original_user_input_description
        else
            R.string.address_check_original_user_input_description_no_match

    override fun onItemClick(view: View, position: Int, item: AddressProposal) {
        // Matching uses data class equality. The original proposal carries ic_address_unknown
        // while tinted proposals carry ic_address, so a proposal with the same street, number, zip
        // and city still lands in the else branch. When originalProposal is null, its branch never
        // matches.
        val address = when (item) {
            originalProposal -> {
                ValidatedAddress(address = originalProposal, validated = false)
            }
            else -> {
                ValidatedAddress(address = item, validated = true)
            }
        }

        // The value is set directly, so this must run on the main thread; observers of state then
        // receive the Finish.
        state.value = State.Finish(
            address
        )
    }
}
