package de.talvovio.meincongstar.core.dialog.dialogs

import obfuscated.DialogRepository
import obfuscated.FlowCollector
import obfuscated.Injector

/**
 * Emits one value: whether the dialog repository has "AIRSHIP_APP_OBSCURED" enabled.
 */
suspend fun FlowCollector<Boolean>.appObscuredCondition(
    injector: Injector
) {
    val dialogRepository = injector.inject<DialogRepository>()
    emit(dialogRepository.isEnabled("AIRSHIP_APP_OBSCURED"))
}
