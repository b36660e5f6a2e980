/*
 * Emits one Boolean into the collector: whether the injected push permission handler's isGranted
 * call returns true.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import obfuscated.FlowCollector
import obfuscated.Injector
import obfuscated.PushPermissionHandler

suspend fun FlowCollector<Boolean>.android13PushPermissionCondition(
    injector: Injector
) {
    val pushPermissionHandler = injector.inject<PushPermissionHandler>()
    emit(
        pushPermissionHandler.isGranted()
    )

}
