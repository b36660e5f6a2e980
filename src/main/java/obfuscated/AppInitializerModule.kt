package obfuscated

import de.talvovio.injection.Provides

/**
 * Binds the sets AppInitializer is injected with. No lifecycle listener or SDK component is
 * contributed here; other modules add theirs to the same sets.
 */
class AppInitializerModule(private val appInitializer: Any) {

    @Provides
    fun provideLifecycleListeners(): Set<@JvmSuppressWildcards LifecycleListener> = emptySet()

    @Provides
    fun provideSdkComponents(): Set<@JvmSuppressWildcards SdkComponent> = emptySet()
}
