package obfuscated

import android.net.Uri
import android.os.Bundle
import java.lang.reflect.Type

/**
 * Deep link handler for the dashboard screen.
 */
class DashboardDeepLinkHandler : DeepLinkHandler("/dashboard", "dashboard") {

    /**
     * Runs the base extraction first, so the repository update below happens only after it returns
     * without throwing.
     */
    override suspend fun extractQueryParams(uri: Uri, bundle: Bundle?) {
        super.extractQueryParams(uri, bundle)
        // Each repository is looked up by its type key while the injector's lock is held
        val contractInjector = InjectionProvider.Companion.instance()
        val contractLock = InjectionProvider.Companion.lock()
        // The lock is released in the finally block, so a failing resolve or a failed cast never
        // leaves it held.
        contractLock.lock()
        val contractRepo: SelectedContractRepository = try {
            val type: Type = SelectedContractRepository::class.java
            val key = TypeKeys.keyOf(type)
            (contractInjector.bindings[key]?.get() ?: contractInjector.resolve(type, key)) as SelectedContractRepository
        } finally {
            contractLock.unlock()
        }
        val eSimInjector = InjectionProvider.Companion.instance()
        val eSimLock = InjectionProvider.Companion.lock()
        eSimLock.lock()
        val eSimRepo: ESimRepository = try {
            val type: Type = ESimRepository::class.java
            val key = TypeKeys.keyOf(type)
            (eSimInjector.bindings[key]?.get() ?: eSimInjector.resolve(type, key)) as ESimRepository
        } finally {
            eSimLock.unlock()
        }
        // Runs only after both repositories are obtained and both locks are released.
        eSimRepo.update(contractRepo.selection.current())
    }
}
