/*
 * Emits a single Boolean telling whether the dialog repository reports the AIRSHIP_APP_OBSCURED
 * entry as enabled.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.dialog.DialogRepository
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Injector

suspend fun FlowCollector<Boolean>.appObscuredCondition(
    injector: Injector
) {
    val dialogRepository = injector.get<DialogRepository>()
    emit(dialogRepository.isEnabled("AIRSHIP_APP_OBSCURED"))
}
