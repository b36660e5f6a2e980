/*
 * Wires the survey feature into app startup after CoreInitializer. It first registers
 * MedalliaModule in the container, then resolves and starts the initializer helper, and finally
 * adds a single navigation target.
 */
package de.talvovio.meincongstar.features.survey

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.MedalliaInitializerUtil
import obfuscated.MedalliaModule
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Installs the survey module, initialises the Medallia SDK through [MedalliaInitializerUtil]
 * and registers the survey invite screen.
 */
internal class SurveyInitializer : AppInitializer {
    override fun dependencies() = listOf<Class<out AppInitializer>>(
        CoreInitializer::class.java
    )

    override fun initialize(app: TalvovioApp) {
        val container = Injector.get()
        container.registerModule(MedalliaModule())

        // The helper is resolved only after registerModule, so the container can serve the types
        // that the module adds.
        val medalliaInitializerUtil = container.get<MedalliaInitializerUtil>()
        medalliaInitializerUtil.initialize()

        val navigationRegistry = Injector.get().get<NavigationRegistry>()

        // The screen lambda builds a new SurveyInviteScreen from the argument it receives.
        // DisplayOptions(true) is the same flag that the top-up deeplink target and the web login
        // bottom sheet target pass.
        navigationRegistry.register(
            NavTarget(
                name = "survey_invite",
                displayOptions = NavTarget.DisplayOptions(true),
                screen = {
                    SurveyInviteScreen(it)
                },
            )
        )
    }

    /**
     * Shutdown does nothing, so the module and the navigation target stay registered.
     */
    override fun shutdown(app: TalvovioApp) {}
}
