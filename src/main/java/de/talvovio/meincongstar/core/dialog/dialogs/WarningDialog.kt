package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obfuscated.Injector

/**
 * The warning that another app was drawn over this one (AIRSHIP_APP_OBSCURED was activated).
 */
class WarningDialog : AlertDashboardDialog(
    R.string.in_app_dialog_app_obscured_title,
    R.string.in_app_dialog_app_obscured_text,
    R.string.in_app_dialog_understood,
) {
    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> = flow { appObscuredCondition(injector) }
    }
}
