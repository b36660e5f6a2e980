/*
 * Ends the user session by disposing the injector's Disposable bindings, logging the user out
 * through the repository, and then navigating to the login screen. The bindings are snapshotted
 * under the injector lock, and the steps run in that fixed order.
 */
package de.talvovio.meincongstar.features.contractselection.overviewFullScreen

import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import obfuscated.CoroutineUtils
import obfuscated.Disposable
import obfuscated.Injector
import obfuscated.NavigationScope

suspend fun logoutUserAndNavigateToLogin(
    authRepository: AuthRepository,
    scope: NavigationScope,
) {
    val injector = Injector.getInstance()
    val lock = Injector.getLock()
    lock.lock()

    // Collect all Disposables bound in the injector while holding its lock
    val disposables = try {
        injector.bindings.values
            .filter { it.type is Class<*> && Disposable::class.java.isAssignableFrom(it.type as Class<*>) }
            .mapNotNull { it.get() as Disposable? }
    } finally {
        lock.unlock()
    }
    // Disposal runs after the lock is released. Only building the snapshot list happens while
    // locked.
    disposables.forEach {
        it.dispose()
    }

    // Logout comes after disposal, and navigation to login runs last.
    authRepository.logoutUser()
    CoroutineUtils.navigateToLogin(scope)
}
