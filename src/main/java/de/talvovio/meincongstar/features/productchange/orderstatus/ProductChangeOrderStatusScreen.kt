package de.talvovio.meincongstar.features.productchange.orderstatus

import android.os.Bundle
import android.view.View
import databinding.ProductChangeOrderStatusScreenBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * A status of the tariff change order (confirmed, in progress) for a [VM]: the status screen fills
 * the layout's status container with its view model's status; [getEmptyText] stands above it.
 */
internal abstract class ProductChangeOrderStatusScreen<VM : ProductChangeOrderStatusViewModel>(arguments: Bundle) : BaseScreen(arguments) {

    lateinit var binding: ProductChangeOrderStatusScreenBinding

    abstract fun getEmptyText(): String

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = ProductChangeOrderStatusScreenBinding.inflate(getInflater())
        binding.emptyText.text = getEmptyText()
        return binding.root
    }

    override fun getTitleRes() = R.string.product_change_title
}
