package de.talvovio.meincongstar.features.addresscheck

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.databinding.AddressCheckBinding

/**
 * Allows users to select the correct address.
 */
class SelectAddressScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    override fun getTitle(): String = getStringById(R.string.address_check_title)

    override fun requiresLogin(): Boolean = false

    private val model: SelectAddressViewModel by viewModels()

    lateinit var dataBinding: AddressCheckBinding

    override fun onCreateView(savedInstanceState: Bundle?): View {
        dataBinding = AddressCheckBinding.inflate(getInflater()).apply {
            lifecycleOwner = viewLifecycleOwner
            setSelectAddressViewModel(model)

            // The status image starts as the unknown-address icon; no theme is passed, so the
            // drawable is resolved without theme attributes.
            selectedAddressItem.iconImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    getAppResources(),
                    R.drawable.ic_address_unknown,
                    null
                )
            )
        }

        // A Finish is handled once: the state goes back to Idle after it.
        model.state.observe(viewLifecycleOwner) {
            when (it) {
                is SelectAddressViewModel.State.Finish -> {
                    // The chosen address is this entry's result, which the previous screen's view
                    // model receives once the entry leaves the back stack.
                    backStackEntry.result = it.validatedAddress
                    navigateBack()
                }
                is SelectAddressViewModel.State.Idle -> Unit
                // Null means no state has been set yet and is ignored like Idle.
                null -> Unit
            }
            // Reset so the handled navigation is not delivered again
            if (it !is SelectAddressViewModel.State.Idle) model.state.value = SelectAddressViewModel.State.Idle
        }

        return dataBinding.root
    }

    @SuppressLint("RestrictedApi")
    override fun getToolbar(): Toolbar = dataBinding.toolbar

    override fun onPause() {
        // A tracking event is sent each time the screen pauses, and only when the model holds one.
        model.trackingViewEvent?.let {
            tracking.trackViewEvent(it)
        }
    }
}
