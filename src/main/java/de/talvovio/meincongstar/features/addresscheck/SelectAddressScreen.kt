package de.talvovio.meincongstar.features.addresscheck

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.distinctUntilChanged
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.AddressCheckBinding

/**
 * Allows users to select the correct address.
 */
class SelectAddressScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    override val title: String
        get() = getStringById(R.string.address_check_title)

    override val requiresLogin: Boolean
        get() = false

    private val model: SelectAddressModel by viewModels()

    lateinit var dataBinding: AddressCheckBinding

    override fun createContentView(savedInstanceState: Bundle?): View {
        dataBinding = AddressCheckBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = model

            // The status image starts as the unknown-address icon; no theme is passed, so the
            // drawable is resolved without theme attributes.
            addressContent.addressContainer.findViewById<ImageView>(R.id.matching_address_image).setImageDrawable(
                ResourcesCompat.getDrawable(
                    appResources,
                    R.drawable.ic_address_unknown,
                    null
                )
            )
        }

        // Repeated equal navigation values are dropped, so an Exit is handled once even if the
        // same value is emitted again.
        model.navigation.distinctUntilChanged().observe(viewLifecycleOwner) {
            when (it) {
                is SelectAddressModel.Navigation.Exit -> {
                    // The chosen check level is stored in screen state before leaving, so the
                    // previous screen can read it on return.
                    screenState.addressCheckLevel = it.addressCheckLevel
                    navigator.navigateBack()
                }
                is SelectAddressModel.Navigation.Inapplicable -> Unit
                // Null means no navigation has been set yet and is ignored like Inapplicable.
                null -> Unit
            }
            // Reset so the handled navigation is not delivered again
            model.navigation.value = SelectAddressModel.Navigation.Inapplicable
        }

        return dataBinding.root
    }

    override val toolbar: Toolbar
        @SuppressLint("RestrictedApi")
        get() = dataBinding.addresscheckToolbar

    override fun onPause() {
        // A tracking event is sent each time the screen pauses, and only when the model holds one.
        model.trackingEvent?.let {
            tracking.trackEvent(it.trackingEventName, it.trackingCategory, it.trackingParameters)
        }
    }
}
