package de.talvovio.meincongstar.features.postbox

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.postbox.detail.PostBoxDetailScreen
import de.talvovio.meincongstar.features.postbox.list.PostBoxListScreen
import de.talvovio.injection.Injector
import obfuscated.AppInitializer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Feature initializer for the Postbox feature.
 *
 * Registers navigation targets and deeplink handlers for listing and viewing
 * postbox messages.
 */
@GeneratedMarker
class PostboxInitializer : AppInitializer {

    /**
     * Both initializers are listed so the container and the deeplink registry exist before
     * registration below.
     */
    override fun dependencies(): List<Class<*>> =
        listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        val container = Injector.get()

        // Look up the bound registry, creating the instance if none is bound yet
        val navigationRegistry = container.get<NavigationRegistry>()

        // Navigation targets
        navigationRegistry.register(
            NavTarget(
                name = "postbox_detail",
                screen = { PostBoxDetailScreen(it) },
            ),
        )
        // Registration order between the detail and list targets carries no meaning here; each is
        // addressed by its own route.
        navigationRegistry.register(
            NavTarget(
                name = "postbox_list",
                screen = { PostBoxListScreen(it) },
            ),
        )

        // Same get-or-create as above, keyed by the DeeplinkRegistry type.
        val deeplinkRegistry = container.get<DeeplinkRegistry>()

        // Deeplink handlers
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "POSTBOX",
                "/postbox_list",
                "more",
            ),
        )
    }

    /**
     * Nothing is deferred; all registration happens in initialize.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
