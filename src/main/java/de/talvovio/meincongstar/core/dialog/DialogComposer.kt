package de.talvovio.meincongstar.core.dialog

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import obfuscated.DialogProvider
import obfuscated.Injector

/**
 * Finds the next in-app dialog to show: every dialog's condition, combined, updates the queue in
 * [repository] and picks the active dialog with the highest priority that is due.
 */
@Singleton
class DialogComposer @Inject constructor(
    val repository: DialogRepository,
    val provider: DialogProvider,
) {
    @Suppress("UNCHECKED_CAST")
    fun getNextDialog(injector: Injector): Flow<DialogPriority?> {
        val flows = DialogName.entries.map { name ->
            flow {
                val condition = (name.condition(injector) as Flow<Boolean?>).map { it == true }
                emitAll(DialogComposerNamedDialogFlow(condition, name))
            }.catch { emitConditionFallback(name, it) }
        }.toTypedArray()
        return DialogComposerNextDialogMappedFlow(DialogComposerNextDialogCombinedFlow(flows), this)
            .catch { logComposerError(it) }
    }
}
