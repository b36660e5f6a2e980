package de.talvovio.meincongstar.features.otp

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import kotlin.concurrent.withLock
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.TypeKeys

/**
 * Feature initializer for the OTP (One-Time Password) feature.
 *
 * Registers the OTP bottom sheet as a navigation target.
 */
@GeneratedMarker
class OtpInitializer : AppInitializer {

    /**
     * Only the core is needed, since this feature registers no deeplinks.
     */
    override fun dependencies(): List<Class<*>> = listOf(CoreInitializer::class.java)

    /**
     * The opt-in is for javaType, which the stdlib marks experimental.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun initialize(app: TalvovioApp) {
        val container = ComponentContainer.current()

        // Look up the bound registry, creating the instance if none is bound yet
        val navigationRegistry = ComponentContainer.registryLock().withLock {
            val type = typeOf<NavigationRegistry>().javaType
            val key = TypeKeys.keyOf(type)
            (container.bindings[key]?.get() ?: container.createInstance(type, key)) as NavigationRegistry
        }

        // Navigation targets
        val options = NavTarget.Options(true)
        // The route string is the lookup name other screens navigate by; it must stay unique
        // across registered targets.
        navigationRegistry.register(
            NavTarget(
                name = "otp_bottom_sheet",
                options = options,
                screen = { OtpBottomSheet() },
            ),
        )
    }

    /**
     * Nothing is deferred; all registration happens in initialize.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
