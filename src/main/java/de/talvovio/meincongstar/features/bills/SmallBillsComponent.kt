package de.talvovio.meincongstar.features.bills

import android.content.res.Resources
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import obfuscated.BillsCardViewModel
import obfuscated.BillsComponentContent
import obfuscated.CategoryDescription
import obfuscated.CategoryTitle
import obfuscated.ComposableParams
import obfuscated.ConditionFactory
import obfuscated.DescriptorInterface
import obfuscated.ViewModelInterface

/**
 * Single-column bills card, marked not public, with the same content and view model as the large
 * card.
 */
class SmallBillsComponent(resources: Resources) : DescriptorInterface {

    /**
     * The id must differ from "billsLarge" so both sizes can be told apart in the descriptor set.
     */
    override val description = CategoryDescription(
        id = "billsSmall",
        sizeFactor = 2.0,
        isPublic = false,
        columns = 1,
        title = CategoryTitle(resources.getString(R.string.dashboard_component_category_bills))
    )

    @Composable
    override fun render(params: ComposableParams) {
        BillsComponentContent(params)
    }

    override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface {
        return viewModelProvider.create(BillsCardViewModel::class)
    }
}
