/*
 * Registers the "change_password" route with the navigation registry, mapping it to a
 * ChangePasswordScreen built from the lambda's argument; CoreInitializer is its only declared
 * dependency and nothing happens after initialization.
 */
package de.talvovio.meincongstar.features.profilechangepassword

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.changepassword.ChangePasswordScreen
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

class ProfileChangePasswordInitializer : AppInitializer {
    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(CoreInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        Injector.get().get<NavigationRegistry>().register(NavTarget("change_password") { ChangePasswordScreen(it) })
    }

    override fun postInitialize(app: TalvovioApp) {}
}
