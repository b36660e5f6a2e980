package de.talvovio.meincongstar.features.recommend

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer

class RecommendationInitializer : AppInitializer {
    override fun dependencies(): List<Class<out AppInitializer>> {
        // The deeplink initializer must run first, because the deeplink registry is resolved in
        // the third block below.
        return listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        // The three routes wait for their screens, the component for its class, and the deeplink
        // for its route (RecommendationScreen, RecommendationViewModel and the views, the two
        // explanation screens and RecommendationComponent are not in the build yet:
        // build/left-out-notes.txt); their registrations stand here.
        /*
        ComponentContainer {
            val navRegistry = resolve<NavigationRegistry>()
            // The three route keys are lookup strings; screens and deeplink paths refer to them by
            // exact text.
            navRegistry.register(NavTarget("recommendation") { RecommendationScreen() })
            navRegistry.register(NavTarget("recommendation_current_discount_explanation") { RecommendationCurrentDiscountExplanationScreen() })
            navRegistry.register(NavTarget("recommendation_friendzone_explanation") { RecommendationFriendzoneExplanationScreen() })
        }

        // The component is added in its own container block, separate from the navigation and
        // deeplink registrations around it.
        ComponentContainer {
            add(RecommendationComponent())
        }

        ComponentContainer {
            val linkRegistry = resolve<DeeplinkRegistry>()
            // The "RECOMMEND_TALVOVIO" action opens "/recommendation", which must match the route
            // key registered above, under the "more" destination.
            linkRegistry.register(
                DeeplinkAction.OpenView(
                    action = "RECOMMEND_TALVOVIO",
                    deeplink = DeeplinkDestination("/recommendation", "more")
                )
            )
        }
        */
    }

    override fun postInitialize(app: TalvovioApp) {}
}
