/*
 * Shows the address-check screen, bound to SelectAddressViewModel, and hands a validated address
 * back to whoever started it. onCreate binds the layout, sets up the toolbar and observes the view
 * model's state. When that state becomes Finish, the ValidatedAddress it carries goes into the
 * result Intent with RESULT_OK, and the activity closes. onResume forwards the view model's
 * optional tracking event to the tracker.
 */
package de.talvovio.meincongstar.features.addresscheck

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.AddressCheckBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import de.talvovio.meincongstar.features.main.BaseActivity

class SelectAddressActivity : BaseActivity() {

    lateinit var dataBinding: AddressCheckBinding

    private val viewModel: SelectAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.addresscheck)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views;
        // without it, bound LiveData values would not refresh.
        dataBinding.lifecycleOwner = this
        dataBinding.setSelectAddressViewModel(viewModel)

        setupToolbar(toolbar = dataBinding.toolbar)

        // Only the Finish state is acted on; any other state this observer receives is ignored.
        viewModel.state.observe(this) { if (it is SelectAddressViewModel.State.Finish) onValidatedAddress(it.validatedAddress) }

        // The lookup is null-safe, so if the included item has no view with ViewIds.addressIcon,
        // no drawable is set and nothing fails.
        dataBinding.selectedAddressItem.root.findViewById<ImageView>(ViewIds.addressIcon)?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_address_unknown,
                null
            )
        )
    }


    private fun onValidatedAddress(address: ValidatedAddress) {
        finishWithAddress(address)
    }

    /**
     * Finish with given address.
     */
    fun finishWithAddress(validatedAddress: ValidatedAddress) {
        // The caller reads the address back from this extra key, so the key must stay in step with
        // whatever reads the result.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(
                INTENT_EXTRA_ADDRESS_SELECTION,
                validatedAddress
            )
        })
        finish()
    }

    /**
     * Every menu item, including the toolbar's up arrow, is treated as back and reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The tracking event is nullable, and nothing is tracked when it is absent.
        viewModel.trackingViewEvent?.let { tracker.trackViewEvent(it) }
    }

    companion object {
        const val INTENT_EXTRA_ADDRESS_SELECTION = "intent_extra_address_selection"
    }
}
