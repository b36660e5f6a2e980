package de.talvovio.meincongstar.features.contractselection

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import kotlin.concurrent.withLock
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.ContractSelectionModule
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkOpener
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.ScreenProvider
import obfuscated.TypeKeys

internal class ContractSelectionInitializer : AppInitializer {

    /**
     * Both initializers are listed so they run first; the navigation and deeplink registries
     * looked up below are taken from the container they set up.
     */
    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(
            CoreInitializer::class.java,
            DeeplinkInitializer::class.java
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun initialize(context: TalvovioApp) {
        val container = ComponentContainer.instance()

        // Look up the registry under the container lock, creating it if it is not bound yet
        val navigationRegistry = ComponentContainer.lock().withLock {
            // The full Java type, generics included, is the lookup key, so it must match the type
            // the registry was bound under.
            val type = typeOf<NavigationRegistry>().javaType
            val key = TypeKeys.keyOf(type)
            (container.providers[key]?.get() ?: container.createInstance(type, key)) as NavigationRegistry
        }

        // Register all the screens used in this module
        navigationRegistry.register(
            NavTarget("contracts_bottom_sheet", NavTarget.Options(true), ScreenProvider(2), 2)
        )
        navigationRegistry.register(NavTarget("contracts", NavTarget.DisplayOptions(), ScreenProvider(3)))

        // The lock is taken again for each lookup, so a registry created by one caller is reused
        // by the next rather than created twice.
        val deeplinkRegistry = ComponentContainer.lock().withLock {
            val type = typeOf<DeeplinkRegistry>().javaType
            val key = TypeKeys.keyOf(type)
            (container.providers[key]?.get() ?: container.createInstance(type, key)) as DeeplinkRegistry
        }

        // Routes are matched by their names, such as "CONTRACTS" and "ORDER_STATUS"; renaming one
        // breaks links that already use it.
        deeplinkRegistry.register(DeeplinkAction.Navigate("CONTRACTS", 24, "/contracts", "dashboard"))
        deeplinkRegistry.register(DeeplinkAction.Navigate("ORDER_STATUS", DeeplinkOpener(), 12))

        // Provide this modules dependencies to other modules
        container.loadModule(ContractSelectionModule())
    }

    /**
     * Nothing is released here; the registrations stay for the app's lifetime.
     */
    override fun shutdown(context: TalvovioApp) {}

}
