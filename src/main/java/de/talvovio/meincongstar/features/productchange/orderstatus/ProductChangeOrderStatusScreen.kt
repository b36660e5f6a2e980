package de.talvovio.meincongstar.features.productchange.orderstatus

import android.os.Bundle
import android.view.View
import databinding.ProductChangeOrderStatusBinding
import databinding.ProductChangeOrderStatusScreenBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * A status of the tariff change order (confirmed, in progress) for a [VM]: the status screen fills
 * the layout's status container with its view model's status; [getEmptyText] stands above it.
 */
internal abstract class ProductChangeOrderStatusScreen<VM : ProductChangeOrderStatusViewModel>(arguments: Bundle) : BaseScreen(arguments) {

    lateinit var binding: ProductChangeOrderStatusScreenBinding

    /** The status's view model (the subclass's own [VM]). */
    abstract fun statusViewModel(): VM

    abstract fun getEmptyText(): String

    private fun inflateStatusView() {
        // The status layout is inflated without attaching and then added by hand, so the view
        // model and lifecycle owner are bound before it joins the container.
        binding.productChangeOrderStatus.let { parentView ->
            ProductChangeOrderStatusBinding.inflate(getInflater(), parentView, false).also {
                // Setting the lifecycle owner lets LiveData bindings in the status layout update
                // while the view is alive.
                it.lifecycleOwner = viewLifecycleOwner
                it.viewModel = statusViewModel()
                parentView.addView(it.root)
            }
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = ProductChangeOrderStatusScreenBinding.inflate(getInflater())
        binding.emptyText.text = getEmptyText()
        inflateStatusView()
        return binding.root
    }

    override fun getTitleRes() = R.string.product_change_title
}
