package obfuscated

import androidx.compose.runtime.Composable

@DataClassAnnotation
class PersonalOfferFeatureProvider {

    @RuntimeMarker2
    @ElementsBinding
    @NonNullAnnotation
    fun createFeatures(): Set<DescriptorInterface> {
        // A LinkedHashSet keeps the features in insertion order and drops duplicates by equality.
        val descriptors = LinkedHashSet<DescriptorInterface>()
        // This runs before the feature is created, on every call to createFeatures.
        DeviceCapabilities.initialize()
        descriptors.add(PersonalOffersFeature())
        return descriptors
    }

    class PersonalOffersFeature : DescriptorInterface {
        /**
         * The name "personalOffers" and a sorting priority of 2000.0 identify and order this
         * feature among the others.
         */
        val descriptionInfo = CategoryDescription(
            name = "personalOffers",
            sortingPriority = 2000.0
        )

        @Composable
        override fun Content(params: ComposableParams) {
            PersonalOffersContent(params.navigation)
        }

        override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface {
            return viewModelProvider.create(PersonalOffersViewModel::class)
        }

        /**
         * This returns the same instance every time and never creates a copy.
         */
        override val description: CategoryDescription
            get() = descriptionInfo
    }
}
