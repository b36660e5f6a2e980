package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obfuscated.Injector

/**
 * The message asking the customer to choose the channels on which we may contact them, when
 * every channel is refused; it leads to the privacy settings.
 */
class MessageDialog : AlertDashboardDialog(
    R.string.in_app_dialog_communication_title,
    R.string.in_app_dialog_communication_text,
    R.string.in_app_dialog_communication_button,
    R.string.in_app_dialog_later,
) {
    override fun onPositive(navController: NavController) {
        navController.navigate("privacy")
    }

    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> = flow { kekPermissionCondition(injector) }
    }
}
