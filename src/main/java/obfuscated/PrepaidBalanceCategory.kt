package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R

class PrepaidBalanceCategory(
    resources: Resources
): Category {

    /**
     * The title string is resolved once from resources when this object is constructed. Later
     * locale changes need a new instance.
     */
    override val description = Descriptor(
        id = "prepaidBalanceLarge",
        sort = 5.0,
        columns = 0,
        title = Title.Raw(
            message = resources.getString(R.string.dashboard_component_category_prepaid_balance)
        )
    )

    @Composable
    override fun Content(model: ConsumptionCardModel) {
        PrepaidBalance(model)
    }

    /**
     * The provider returns the instance already held for its owner and creates one only on first
     * request.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel {
        return viewModelProvider[PrepaidBalanceViewModel::class]
    }
}
