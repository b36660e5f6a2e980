/*
 * Asks for consent to marketing pushes as a dashboard alert. Each button calls answer, the
 * positive one with true and the negative one with false. answer stores the choice in
 * UserPushRepository and then asks the repository to send it.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obfuscated.Injector

/**
 * Asks for the consent to marketing pushes; the answer is kept and sent to the backend.
 */
class PromptDialog : AlertDashboardDialog(
    R.string.request_marketing_push_permission_title,
    R.string.request_marketing_push_permission_message,
    R.string.request_push_permission_ok_button,
    R.string.request_push_permission_cancel_button,
) {
    override fun onPositive(navController: NavController) = answer(true)

    override fun onNegative(navController: NavController) = answer(false)

    /**
     * The repository is looked up on every click rather than held by the dialog. The opt-in is
     * updated first, so the send step that follows runs after this answer is stored.
     */
    private fun answer(optIn: Boolean) {
        val repository = Injector.instance.get<UserPushRepository>()
        repository.updateMarketingOptIn(optIn)
        repository.sendMarketingPermissionIfRequired()
    }

    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> = flow { emitMarketingPushPermission(injector) }
    }
}
