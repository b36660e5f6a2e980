/*
 * Decides whether the app update dialog should show by comparing the stored app version with the
 * current version code, then emits one Boolean. A stored 0 is replaced with the current code and
 * yields false. A lower stored value is raised, new dialogs are synced and the update dialog is
 * force-activated before true is emitted. Any other stored value yields false.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.dialog.DialogName
import de.talvovio.meincongstar.core.dialog.DialogRepository
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Injector
import obfuscated.Logger
import obfuscated.getAppConfig

suspend fun FlowCollector<Boolean>.appUpdateCondition(
    injector: Injector
) {
    val systemDataStore = injector.get<SystemDataStore>()
    val dialogRepository = injector.get<DialogRepository>()

    if (systemDataStore.appVersion.value == 0) {
        Logger.log("AIRSHIP UPDATE: appVersion reads 0")

        // no stored version yet: store the current version code without showing the dialog
        systemDataStore.appVersion.value = getAppConfig().versionCode
        emit(false)
    }
    else if (systemDataStore.appVersion.value < getAppConfig().versionCode) {
        Logger.log("AIRSHIP UPDATE: appVersion reads ${systemDataStore.appVersion.value}")
        Logger.log("AIRSHIP UPDATE: getAppConfig().versionCode reads ${getAppConfig().versionCode}")

        // Storing the current code before emitting means the next call with the same build emits
        // false: stored 5 and current 6 gives true once, then 6 against 6 gives false.
        systemDataStore.appVersion.value = getAppConfig().versionCode

        dialogRepository.syncNewDialogs()
        dialogRepository.forceActivateDialog(DialogName.APP_UPDATE)

        emit(true)
    } else {
        emit(false)
    }
}
