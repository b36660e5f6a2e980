/*
 * Looks up the DialogRepository from the component container while holding the container's shared
 * lock, then emits once whether the dialog keyed "PLAY_STORE_RATING" is active. The lock is
 * released before the repository is queried, so the check and the emission run unlocked.
 */
package obfuscated

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the Play Store rating dialog is active in the [DialogRepository].
 */
@GeneratedMarker
internal class PlayStoreRatingConditionFlow(
    private val injector: ComponentContainer
) : suspend (FlowCollector<Boolean>) -> Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        val lock = ComponentContainer.lock
        lock.lock()
        val dialogRepository: DialogRepository
        try {
            val type = typeOf<DialogRepository>().javaType
            val key = TypeKeys.keyOf(type)
            // A missing binding, or one whose get() returns null, falls through to resolve with
            // both the Java type and its key.
            val instance = injector.bindings[key]?.get() ?: injector.resolve(type, key)
            dialogRepository = instance as DialogRepository
        } finally {
            lock.unlock()
        }
        val isActive = dialogRepository.isDialogActive("PLAY_STORE_RATING")
        collector.emit(isActive)
    }
}
