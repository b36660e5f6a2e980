package de.talvovio.meincongstar.features.productchange.orderconfirmation

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusScreen
import databinding.ProductChangeOrderStatusBinding

/**
 * Screen to present the status "successful" of a product change order.
 */
internal class ProductChangeOrderConfirmationScreen(arguments: Bundle) :
    ProductChangeOrderStatusScreen<ProductChangeOrderConfirmationViewModel>(arguments) {

    companion object

    val viewModel by viewModels<ProductChangeOrderConfirmationViewModel>()

    private fun inflateStatusView() {
        // The status layout is inflated without attaching and then added by hand, so the view
        // model and lifecycle owner are bound before it joins the container.
        binding.productChangeOrderStatus.let { parentView ->
            ProductChangeOrderStatusBinding.inflate(getInflater(), parentView, false).also {
                // Setting the lifecycle owner lets LiveData bindings in the status layout update
                // while the view is alive.
                it.lifecycleOwner = viewLifecycleOwner
                it.viewModel = viewModel
                parentView.addView(it.root)
            }
        }
    }

    override fun getEmptyText(): String {
        return getStringById(R.string.empty)
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // The parent must create the binding first, because inflateStatusView reads
        // binding.productChangeOrderStatus.
        return super.onCreateView(savedInstanceState).also {
            inflateStatusView()
        }
    }

    override fun onShow() {
        super.onShow()
        // If no product name was passed, "_" keeps the third path segment from being empty.
        tracking.trackViewEvent(
            listOf(
                "tarifwechsel",
                "erfolgreiche-buchung",
                viewModel.getProductName() ?: "_"
            )
        )
    }

}
