/*
 * Card tile that takes its title from the communication_card_title string resource, creates its
 * view model through the given provider and renders through CommunicationCard.render.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

class CommunicationCardTile(
    resources: Resources
) : DescriptorInterface {
    /**
     * Assigned once in init from the resolved title string; the other constructor values are
     * fixed.
     */
    override val description: CategoryDescription

    override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface {
        return viewModelProvider.create(CommunicationCardViewModel::class) as ViewModelInterface
    }

    override fun Content(p: ComposableParams, composer: Composer) {
        composer.O(-300205227)
        CommunicationCard.render(p, composer, 0)
        composer.G()
    }

    init {
        val string = resources.getString(R.string.communication_card_title)
        description = CategoryDescription("communicationsLarge", 0.9, 2, TitleText(string), 4)
    }
}
