/*
 * Shows a non-cancelable dialog asking for marketing push consent and stores the answer in
 * UserPushModel. After acceptance it can follow up with the push permission dialog when
 * notifications are not allowed. Two handles track what is on screen: shownDialog for the consent
 * dialog and lastPushDialog for the follow-up. Each handle is checked before its dialog is shown,
 * so a second copy is not stacked. show is the entry point, and dismiss closes only the consent
 * dialog.
 */
package de.talvovio.meincongstar.shared.inappmessage.dialogs

import android.content.DialogInterface
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.main.UserPushModel
import de.talvovio.meincongstar.shared.ui.dialogs.AlertDialogBuilder
import de.talvovio.meincongstar.shared.util.PermissionHelper
import rx.Observable

class MarketingPushPermissionDialog : InAppDialog2 {

    private var shownDialog: DialogHandle? = null
    private var lastPushDialog: DialogHandle? = null

    companion object {
        fun getCondition(injector: Injector): Observable<Boolean> {
            // Observable.just evaluates shouldShowMarketingPushPermissionDialog once, when
            // getCondition is called, and emits only that single value.
            return Observable.just(injector.get<UserPushModel>().shouldShowMarketingPushPermissionDialog())
        }
    }

    private fun showMarketingDialog(screen: BaseScreen, model: UserPushModel) {
        // The button listeners act on the handle that existed before this dialog was created
        val previousDialog = shownDialog
        // Nothing new is shown while the tracked dialog is still showing or reported as presented.
        if (previousDialog?.alertDialog?.isShowing == true) {
            return
        } else if (previousDialog?.isPresented() == true) {
            return
        }
        val resources = screen.resources2
        val dialog = AlertDialogBuilder(screen.activity)
            .setTitle(resources.getString(R.string.request_marketing_push_permission_title))
            .setMessage(resources.getString(R.string.request_marketing_push_permission_message))
            .setCancelable(false)
            .setPositiveButton(R.string.request_push_permission_ok_button) { di ->
                onAcceptClicked(
                    previousDialog,
                    model,
                    screen,
                    this,
                    di
                )
            }
            .setNegativeButton(R.string.request_push_permission_cancel_button) { di ->
                onDeclineClicked(
                    previousDialog,
                    model,
                    screen,
                    di
                )
            }
            .create()
        dialog?.show()
        // Stored after show so the next call sees this dialog as the previous one.
        shownDialog = DialogHandle(dialog)
    }

    private fun onAcceptClicked(
        dialogHandle: DialogHandle?,
        userPushModel: UserPushModel,
        screen: BaseScreen,
        dialog: MarketingPushPermissionDialog,
        di: DialogInterface
    ) {
        dialogHandle?.hide()
        userPushModel.setMarketingPermission(true)
        screen.onScreenResumed()
        // Only the accept path can lead to the follow-up push permission dialog.
        dialog.showPushPermissionIfPreviouslyDeclined(screen)
    }

    private fun onDeclineClicked(
        dialogHandle: DialogHandle?,
        userPushModel: UserPushModel,
        screen: BaseScreen,
        di: DialogInterface
    ) {
        dialogHandle?.hide()
        userPushModel.setMarketingPermission(false)
        screen.onScreenResumed()
    }

    private fun showPushPermissionIfPreviouslyDeclined(screen: BaseScreen) {
        val permissionHelper = screen.injector.get<PermissionHelper>()
        // No follow-up is needed when notifications are already allowed.
        if (permissionHelper.areNotificationsAllowed()) {
            return
        }
        if (lastPushDialog?.alertDialog?.isShowing == true) {
            return
        } else if (lastPushDialog?.isPresented() == true) {
            return
        }
        val alertDialog = PushPermissionDialog.showWithCallback(screen) {
            // The callback hides whatever handle lastPushDialog holds when it runs, and that
            // handle is assigned on the next line.
            lastPushDialog?.hide()
        }
        lastPushDialog = DialogHandle(alertDialog)
    }

    /**
     * Only the consent dialog is dismissed; a follow-up push dialog is left as it is.
     */
    override fun dismiss() {
        shownDialog?.dismiss()
    }

    override fun show(screen: BaseScreen) {
        val model = screen.injector.get<UserPushModel>()
        showMarketingDialog(screen, model)
    }
}
