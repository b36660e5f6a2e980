/*
 * Emits into the collecting flow whatever the injected PushPermissionHandler's shouldShowDialog
 * returns, with no further logic applied.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Injector
import obfuscated.PushPermissionHandler

internal suspend fun FlowCollector<Boolean>.emitMarketingPushPermission(injector: Injector) {
    val consent = injector.get<PushPermissionHandler>().shouldShowDialog()
    emit(consent)
}
