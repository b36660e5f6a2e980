package obfuscated

import de.talvovio.injection.Provides
import de.talvovio.libs.navigation.NavController
import javax.inject.Singleton

/**
 * Installed first on the application injector at start: the registries the feature initializers
 * fill with their routes and deep-link actions, and the one NavController that shows the routes.
 */
class CoreModule {

    @Provides
    @Singleton
    fun provideNavigationRegistry(): NavigationRegistry = NavigationRegistry()

    @Provides
    @Singleton
    fun provideDeeplinkRegistry(): DeeplinkRegistry = DefaultDeeplinkRegistry()

    @Provides
    @Singleton
    fun provideNavController(navigationRegistry: NavigationRegistry): NavController = NavController(navigationRegistry)
}
