/*
 * Describes one dashboard entry as a filled category with a fixed id and priority 198.0. Its
 * content draws the contract details dashboard, and its view model is created through the given
 * factory.
 */
package obfuscated

import androidx.compose.runtime.Composable

class ContractDetailsDashboardItem : DescriptorInterface {

    override val description = CategoryDescription(
        id = "contractDetailsDashboard",
        priority = 198.0,
        isFilled = true,
    )

    @Composable
    override fun Content(params: ComposableParams) {
        ContractDetailsDashboard()
    }

    override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface {
        return viewModelProvider.create(
            viewModelClass = ArticleDetailViewModel::class,
        )
    }
}
