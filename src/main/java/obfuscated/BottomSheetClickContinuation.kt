/*
 * Disposes every registered Disposable2 found in the instance registry, then closes the view
 * model's sheet controller.
 */
package obfuscated

import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetClickContinuation(
    private val viewModel: BottomNavigationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val registry = InstanceRegistry.instance()
        // Collect every registered instance whose type is a Disposable2 while holding the registry lock.
        val disposables = InstanceRegistry.registryLock().withLock {
            registry.entries.values
                .filter { it.type() is Class<*> && Disposable2::class.java.isAssignableFrom(it.type() as Class<*>) }
                .mapNotNull { it.get() as Disposable2? }
        }
        // Disposal runs on the collected list after the lock is released, so dispose calls never
        // run under the registry lock.
        for (disposable in disposables) {
            disposable.dispose()
        }
        viewModel.sheetController.close()
    }
}
