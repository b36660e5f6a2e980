/*
 * Shows the tariff change order confirmation. On creation it inflates the order status layout into
 * the changeTariffOrderStatus container and binds it to ChangeTariffOrderConfirmationViewModel.
 * Each resume reports a page view to tracking. Back skips the default handling and opens
 * MyDataActivity through the view model.
 */
package de.talvovio.meincongstar.features.changetariff

import android.os.Bundle
import androidx.activity.viewModels
import databinding.ChangeTariffOrderStatusBinding
import javax.inject.Inject
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView

class ChangeTariffOrderConfirmationActivity :
    BaseViewModelActivity<ChangeTariffOrderConfirmationViewModel>() {

    private val viewModel: ChangeTariffOrderConfirmationViewModel by viewModels()

    override fun currentViewModel(): ChangeTariffOrderConfirmationViewModel = viewModel

    @Inject
    lateinit var tracking: Tracking

    /**
     * Replaces the default back behaviour, so super.onBackPressed is never called and
     * MyDataActivity is started with FLAG_ACTIVITY_CLEAR_TOP instead.
     */
    override fun onBackPressed() = viewModel.openMyData(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen tracks the view again.
        tracking.trackView(
            assetArea = "Tarifwechsel",
            assetCluster = "Tarifwechsel: Bestätigung"
        )
    }

    private fun setupStatusView() {
        binding().changeTariffOrderStatus.apply {
            // With attachToParent false, the root is added only by the addView below. The
            // lifecycle owner lets the data binding observe the view model's LiveData.
            val statusBinding = ChangeTariffOrderStatusBinding.inflate(
                layoutInflater, this, false
            ).apply {
                lifecycleOwner = this@ChangeTariffOrderConfirmationActivity
                viewModel = this@ChangeTariffOrderConfirmationActivity.viewModel
            }
            addView(statusBinding.root)
        }
    }
}
