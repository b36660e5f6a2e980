package obfuscated

import de.talvovio.injection.Provides
import de.talvovio.meincongstar.core.models.winback.WinBackInfoAutoUpdater
import de.talvovio.meincongstar.features.contractselection.NonAdministrableContractObserver

/**
 * Installed on the application injector at start. Its types are built from their injectable
 * constructors; it adds the contract's win-back updater and the observer of a selected contract
 * that can no longer be administered to the app's lifecycle listeners.
 */
class ContractModule {

    @Provides
    internal fun provideWinBackLifecycleListeners(
        winBackInfoAutoUpdater: WinBackInfoAutoUpdater,
        nonAdministrableContractObserver: NonAdministrableContractObserver,
    ): Set<@JvmSuppressWildcards LifecycleListener> = setOf(winBackInfoAutoUpdater, nonAdministrableContractObserver)
}
