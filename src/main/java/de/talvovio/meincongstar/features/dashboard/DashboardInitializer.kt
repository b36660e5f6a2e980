/*
 * Registers the dashboard screen with the app's navigation at startup. It does this once
 * CoreInitializer has run. It fetches the NavigationRegistry through the service locator and adds
 * a "dashboard" route whose factory builds a DashboardScreen from the value the route passes in.
 */
package de.talvovio.meincongstar.features.dashboard

import android.content.Context

import de.talvovio.injection.Keys
import de.talvovio.libs.navigation.Route
import de.talvovio.meincongstar.core.CoreInitializer

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import androidx.startup.Initializer
import obfuscated.NavigationRegistry
import obfuscated.ServiceLocator

class DashboardInitializer : Initializer<Unit> {

    /**
     * Listing CoreInitializer makes androidx.startup run it before create, so whatever it sets up
     * is in place first.
     */
    override fun dependencies() = listOf(CoreInitializer::class.java)

    @OptIn(ExperimentalStdlibApi::class)
    override fun create(context: Context) {
        // Take the cached registry from the service locator, or resolve it if it has no instance yet
        val locator = ServiceLocator.get()
        val type = typeOf<NavigationRegistry>().javaType
        val key = Keys.keyFor(type)
        val registry = (locator.providers[key]?.get() ?: locator.resolve(type, key)) as NavigationRegistry
        registry.register(Route("dashboard") { DashboardScreen(it) })
    }
}
