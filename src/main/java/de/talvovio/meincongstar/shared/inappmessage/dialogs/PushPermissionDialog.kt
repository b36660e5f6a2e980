/*
 * Asks the user to allow push notifications. The companion's shouldShowDialog reports whether
 * UserPushModel says a request is possible, and show builds a non-cancelable explanation alert.
 * Confirming it dismisses the alert. On Android 13 or later it then requests POST_NOTIFICATIONS
 * through PermissionHelper and reports the result to UserPushModel; on older versions it sends the
 * user to notification settings instead. Cancelling records a denial, and the instance keeps one
 * DialogHandle so repeated show calls do not stack alerts.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package de.talvovio.meincongstar.shared.inappmessage.dialogs

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.dashboard.DashboardScreen
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.main.UserPushModel
import de.talvovio.meincongstar.features.settings.SettingsScreen
import de.talvovio.meincongstar.shared.RequestCodes
import de.talvovio.meincongstar.shared.ui.dialogs.AlertDialogBuilder
import de.talvovio.meincongstar.shared.ui.dialogs.AppAlertDialog
import de.talvovio.meincongstar.shared.util.PermissionHelper
import timber.log.Timber
import rx.Observable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PushPermissionDialog : InAppDialog2 {

    companion object {
        const val priority = 8

        /**
         * The model is asked once, when this is called, and Observable.just emits that single
         * Boolean, so later changes in the model are not seen by subscribers.
         */
        fun shouldShowDialog(injector: Injector): Observable<Boolean> {
                    // Use a registered provider if there is one, otherwise let the injector create the instance
                    val userPushModelType = typeOf<UserPushModel>().javaType
                    val userPushModelKey = Keys.get(userPushModelType)
                    val userPushModel = (injector.providers[userPushModelKey]?.get()
                        ?: injector.createDependency(userPushModelType, userPushModelKey)) as UserPushModel
                    return Observable.just(
                        userPushModel.isPushPermissionRequestable(),
                    )
        }

        private fun requestPushPermission(
            activity: AppCompatActivity,
            permissionHelper: PermissionHelper,
            userPushModel: UserPushModel,
        ) {
            // The request code is the enum's ordinal, so reordering RequestCodes changes the
            // number passed here. A permanent denial is reported to the model exactly like a plain
            // denial; only the log line differs.
            permissionHelper.askPermissions(
                permissions = arrayOf(POST_NOTIFICATIONS),
                requestCode = RequestCodes.NOTIFICATION_PERMISSION_REQUEST_CODE.ordinal,
                activity = activity,
                onPermissionGranted = {
                    Timber.d("Push permission was granted!")
                    userPushModel.onPushPermissionGranted()
                },
                onPermissionDenied = {
                    Timber.d("Push permission was denied!")
                    userPushModel.onPushPermissionDenied()
                },
                onPermissionPermanentlyDenied = {
                    Timber.d("Push permission was permanently denied!")
                    userPushModel.onPushPermissionDenied()
                },
            )
        }

        private fun onExplanationConfirmed(
            dismiss: () -> Unit,
            permissionHelper: PermissionHelper,
            screen: BaseScreen,
            userPushModel: UserPushModel,
            di: DialogInterface,
        ) {
            // Dismissal happens before either branch, so the dismiss callback runs even when a
            // permission request or settings navigation follows.
            dismiss()

            if (permissionHelper.isAndroid13OrLater()) {
                requestPushPermission(screen.activity, permissionHelper, userPushModel)
            } else {
                // Below Android 13 no runtime request is made. A DashboardScreen is refreshed, any
                // other screen is not, and then notification settings are opened.
                if (screen is DashboardScreen) {
                    screen.refreshContent()
                }
                SettingsScreen.openNotificationSettings(screen.activity)
            }
        }

        private fun onExplanationCancelled(
            dismiss: () -> Unit,
            userPushModel: UserPushModel,
            di: DialogInterface,
        ) {
            dismiss()
            // Cancelling counts as a denial in the model, the same as refusing the runtime
            // request.
            userPushModel.onPushPermissionDenied()
        }

        fun createExplanationDialog(
            screen: BaseScreen,
            dismiss: () -> Unit,
        ): AppAlertDialog {
            val resources = screen.resources
            val injector = screen.injector
            // Use a registered provider if there is one, otherwise let the injector create the instance
            val permissionHelperType = typeOf<PermissionHelper>().javaType
            val permissionHelperKey = Keys.get(permissionHelperType)
            val permissionHelper = (injector.providers[permissionHelperKey]?.get()
                ?: injector.createDependency(permissionHelperType, permissionHelperKey)) as PermissionHelper
            // Both dependencies are resolved from the same screen injector once, when the dialog
            // is built, and the button lambdas capture these instances.
            val userPushModelInjector = screen.injector
            val userPushModelType = typeOf<UserPushModel>().javaType
            val userPushModelKey = Keys.get(userPushModelType)
            val userPushModel = (userPushModelInjector.providers[userPushModelKey]?.get()
                ?: userPushModelInjector.createDependency(userPushModelType, userPushModelKey)) as UserPushModel

            val dialog = AlertDialogBuilder(screen.activity)
                .setMessage(resources.getString(R.string.request_push_permission_message))
                .setTitle(resources.getString(R.string.request_push_permission_title))
                .setCancelable(false)
                .setPositiveButton(R.string.request_push_permission_ok_button) { di ->
                    onExplanationConfirmed(
                        dismiss = dismiss,
                        permissionHelper = permissionHelper,
                        screen = screen,
                        userPushModel = userPushModel,
                        di = di
                    )
                }
                .setNegativeButton(R.string.request_push_permission_cancel_button) { di ->
                    onExplanationCancelled(
                        dismiss = dismiss,
                        userPushModel = userPushModel,
                        di = di
                    )
                }
                .create()
            // The dialog is shown here, so callers get back a dialog that is already visible.
            dialog?.show()
            return dialog
        }
    }

    /**
     * Holds the handle for the current explanation dialog. It is null until the first show and is
     * replaced only when the old handle is no longer active.
     */
    private var alertDialog: DialogHandle? = null

    override fun dismiss() {
        alertDialog?.dismiss()
    }

    override fun show(screen: BaseScreen) {
        showAlertDialog(screen = screen)
    }

    private fun showAlertDialog(screen: BaseScreen) {
        // A second show while the alert is visible returns here. A new dialog is built only when
        // there is no handle or the handle reports it is not active.
        if (alertDialog?.dialog()?.isShowing == true) return
        val alertDialog = alertDialog
        if (alertDialog == null || alertDialog.isActive().not()) {
            // The dismiss lambda reads this.alertDialog when a button is pressed, so onDismissed
            // goes to the handle assigned on this line.
            this.alertDialog = DialogHandle(createExplanationDialog(screen = screen) {
                this.alertDialog?.onDismissed()
            })
        }
    }
}
