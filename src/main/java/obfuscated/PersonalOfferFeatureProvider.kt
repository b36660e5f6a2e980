/*
 * Supplies, through a provider method, a set holding one personal offers dashboard component. That
 * component shows the offer header view and gets its view model from the ViewModelProvider passed
 * in. It describes itself with id personalOffers and sort priority 2000.0.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.features.offer.OfferHeaderView
import de.talvovio.meincongstar.features.offer.OfferHeaderViewModel

@DataClassAnnotation
class PersonalOfferFeatureProvider {

    @Provides
    fun createFeatures(): Set<DashboardComponent> {
        // LinkedHashSet keeps insertion order in the returned set.
        val descriptors = LinkedHashSet<DashboardComponent>()
        descriptors.add(PersonalOffersFeature())
        return descriptors
    }

    class PersonalOffersFeature : DashboardComponent {
        val descriptionInfo = ComponentDescription(
            id = "personalOffers",
            sortOrderPriority = 2000.0,
        )

        @Composable
        override fun Content(display: CardDisplay) {
            OfferHeaderView(display.modifier)
        }

        override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel {
            // ViewModelProvider returns the OfferHeaderViewModel already in its store or creates
            // one.
            return viewModelProvider[OfferHeaderViewModel::class]
        }

        /**
         * Returns the same ComponentDescription built once per instance, not a new one per read.
         */
        override val description: ComponentDescription
            get() = descriptionInfo
    }
}
