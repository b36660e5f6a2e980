package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obfuscated.Injector

/**
 * The info shown once after the app was updated to a newer version.
 */
class InfoDialog : AlertDashboardDialog(
    R.string.in_app_dialog_app_update_title,
    R.string.in_app_dialog_app_update_text,
    R.string.in_app_dialog_ok,
) {
    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> = flow { appUpdateCondition(injector) }
    }
}
