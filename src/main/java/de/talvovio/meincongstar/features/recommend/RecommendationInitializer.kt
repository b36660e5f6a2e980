/*
 * Wires the recommendation feature into the app. It registers three route keys with the navigation
 * registry, each mapped to a screen built from the lambda's argument. It then registers
 * RecommendationComponent as a module and adds a deeplink action that points at the recommendation
 * route. The core and deeplink initializers are declared as dependencies because both registries
 * are looked up from the injector during initialize.
 */
package de.talvovio.meincongstar.features.recommend

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.meincongstar.features.recommend.explanation.CurrentDiscountExplanationScreen
import de.talvovio.meincongstar.features.recommend.explanation.FriendZoneExplanationScreen
import de.talvovio.injection.Injector
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.RecommendationComponent

class RecommendationInitializer : AppInitializer {
    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        // The registry is fetched once and reused for all three registrations.
        val navRegistry = Injector.get().get<NavigationRegistry>()
        navRegistry.register(NavTarget("recommendation") { RecommendationScreen(it) })
        // This initializer adds no deeplink for the two explanation routes, so they are reached by
        // route key only.
        navRegistry.register(NavTarget("recommendation_current_discount_explanation") { CurrentDiscountExplanationScreen(it) })
        navRegistry.register(NavTarget("recommendation_friendzone_explanation") { FriendZoneExplanationScreen(it) })

        // The component is added on its own, separate from the navigation and deeplink
        // registrations around it.
        Injector.get().registerModule(RecommendationComponent())

        // The "RECOMMEND_TALVOVIO" action opens "/recommendation", which must match the route
        // key registered above, under the "more" destination.
        Injector.get().get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView("RECOMMEND_TALVOVIO", "/recommendation", "more")
        )
    }

    override fun postInitialize(app: TalvovioApp) {}
}
