/*
 * Registers the OTP bottom sheet screen as a named navigation target at startup, after
 * CoreInitializer, the only dependency listed. Unlike the other targets here, this one passes a
 * DisplayOptions built with true, and no deeplink is registered for it.
 */
package de.talvovio.meincongstar.features.otp

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpBottomSheetScreen
import obfuscated.AppInitializer
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Feature initializer for the OTP (One-Time Password) feature.
 *
 * Registers the OTP bottom sheet as a navigation target.
 */
@GeneratedMarker
class OtpInitializer : AppInitializer {

    override fun dependencies(): List<Class<*>> = listOf(CoreInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        val navigationRegistry = Injector.get().get<NavigationRegistry>()

        // Navigation targets
        val options = NavTarget.DisplayOptions(true)
        // The screen factory is a lambda that passes its argument straight to the
        // OtpBottomSheetScreen constructor, and the registry decides when it runs.
        navigationRegistry.register(
            NavTarget(
                name = "otp_bottom_sheet",
                displayOptions = options,
                screen = { OtpBottomSheetScreen(it) },
            ),
        )
    }

    override fun postInitialize(app: TalvovioApp) {}
}
