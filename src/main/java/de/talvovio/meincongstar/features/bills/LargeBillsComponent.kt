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
 * Two-column bills card; it differs from the small one only in id, sizeFactor and columns.
 */
class LargeBillsComponent(resources: Resources) : DescriptorInterface {

    /**
     * isPublic is left at its default here, unlike the small card, which sets it to false.
     */
    override val description = CategoryDescription(
        id = "billsLarge",
        sizeFactor = 1.9,
        columns = 2,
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
