/*
 * Emits one Boolean: the push permission handler's answer to communicationSettingsInputRequired
 * when it is called with 0.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Injector
import obfuscated.PushPermissionHandler

suspend fun FlowCollector<Boolean>.kekPermissionCondition(
    injector: Injector
) {

    val pushPermissionHandler = injector.get<PushPermissionHandler>()

    emit(
        pushPermissionHandler.communicationSettingsInputRequired(0)
    )

}
