/*
 * Registers the consumption screens at app start. It adds an InitializerProvider module to the
 * shared injector container, then registers three navigation routes, each with a deeplink that
 * opens the route under "/dashboard/". The module is registered before any registry is looked up.
 * Shutdown leaves all registrations in place.
 */
package de.talvovio.meincongstar.features.consumption

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.InitializerProvider
import obfuscated.DataClassAnnotation
import obfuscated.GeneratedMarker
import obfuscated.DataConsumptionDetailsFragment
import obfuscated.DataConsumptionDetailsScreen
import obfuscated.TelephonyConsumptionDetailsScreen
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

@DataClassAnnotation
@GeneratedMarker
class ConsumptionInitializer : AppInitializer {
    /**
     * DeeplinkInitializer is listed next to CoreInitializer because this class registers deeplinks
     * into a DeeplinkRegistry.
     */
    override fun dependencies() = listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        val container = Injector.get()
        container.registerModule(InitializerProvider())
        container.get<NavigationRegistry>().apply {
            // The lambda is a factory: it builds a new screen from its argument each time the
            // route is opened.
            register(NavTarget("data_consumption_detail", NavTarget.DisplayOptions()) { DataConsumptionDetailsScreen(it) })
        }
        // The deeplink opens that route.
        container.get<DeeplinkRegistry>().apply {
            register(DeeplinkAction.OpenView("CONSUMPTION_DATA", 24, "/dashboard/data_consumption_detail", "dashboard"))
        }
        container.get<NavigationRegistry>().apply {
            register(NavTarget("consumption_sms_detail", NavTarget.DisplayOptions()) { DataConsumptionDetailsFragment(it) })
            register(NavTarget("consumption_telephony_detail", NavTarget.DisplayOptions()) { TelephonyConsumptionDetailsScreen(it) })
        }
        container.get<DeeplinkRegistry>().apply {
            // Each path is "/dashboard/" plus a route name registered above, so
            // "consumption_sms_detail" gives "/dashboard/consumption_sms_detail". A route and its
            // path must be renamed together.
            register(DeeplinkAction.OpenView("CONSUMPTION_SMS", 24, "/dashboard/consumption_sms_detail", "dashboard"))
            register(DeeplinkAction.OpenView("CONSUMPTION_TELEFONIE", 24, "/dashboard/consumption_telephony_detail", "dashboard"))
        }
    }

    override fun shutdown(app: TalvovioApp) {
    }
}
