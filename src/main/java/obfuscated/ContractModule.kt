package obfuscated

import de.talvovio.injection.Provides
import de.talvovio.meincongstar.core.models.winback.WinBackInfoAutoUpdater

/**
 * Installed on the application injector at start. Its types are built from their injectable
 * constructors; it adds the contract's win-back updater to the app's lifecycle listeners.
 */
class ContractModule {

    @Provides
    internal fun provideWinBackLifecycleListeners(
        winBackInfoAutoUpdater: WinBackInfoAutoUpdater,
    ): Set<@JvmSuppressWildcards LifecycleListener> = setOf(winBackInfoAutoUpdater)
}
