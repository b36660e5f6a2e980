/*
 * Plugs the message board feature into app start-up: once the core initializer is listed as a
 * dependency, it registers the feature's component with the injector and adds the detail screen
 * route.
 */
package de.talvovio.meincongstar.features.messageboard

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.ContainerAccess
import de.talvovio.meincongstar.features.messageboard.detail.MessageBoardDetailScreen
import obfuscated.MessageBoardComponent
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * App initializer for the Message Board feature module.
 */
@ContainerAccess
class MessageBoardInitializer : AppInitializer {

    /**
     * Listing the core initializer asks for it to run before this one.
     */
    override fun dependencies(): List<Class<*>> = listOf(
            CoreInitializer::class.java
        )

    override fun initialize(app: TalvovioApp) {
        Injector.get().registerModule(MessageBoardComponent())

        // Maps the name "message_board_detail" to a lambda that builds the detail screen from the
        // argument it is given.
        Injector.get().get<NavigationRegistry>().register(
            NavTarget(
                name = "message_board_detail",
                screen = { MessageBoardDetailScreen(it) }
            )
        )
    }

    override fun postInitialize(app: TalvovioApp) {}
}
