/*
 * Handles identification events: copying the case id to the clipboard, or opening the
 * identification app through its app URL, falling back to a market link built from the app package
 * name and case id. Both paths need the current foreground activity and do nothing without it, and
 * any other event throws UnknownActionException. Outcomes surface as notifications to the
 * dashboard, plus a suspend callback launched in viewModelScope.
 */
package obfuscated

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import kotlinx.coroutines.launch

fun NotificationPresenter.handlePostIdentEvent(action: PostIdentEvent) {
    val state = pendingActions
    val notificationHandler = notificationHandler
    val foregroundActivityProvider = foregroundActivityProvider

    when (action) {
        is PostIdentEvent.OnCopyPostIdentCodeClick -> {
            val activity: Context? = foregroundActivityProvider.getCurrentActivity()
            // When there is no activity or no clipboard service, nothing happens, not even the
            // notification.
            activity?.getSystemService(ClipboardManager::class.java)?.let { clipboardManager ->
                val postidentCaseId = state.value
                    ?.postIdent
                    ?.postIdentCaseId

                // The clip label comes from a string resource, and the clip text is the case id
                // read from the current state.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        activity.getString(R.string.start_legitimation_workflow_number_title),
                        postidentCaseId
                    )
                )

                val messageId = R.string.contract_details_postident_case_id_copied
                notificationHandler.showSuccessNotificationWithMessage(
                    message = activity.getString(messageId),
                    destination = "dashboard"
                )

                // The suspend callback runs in a new coroutine, so this non-suspending handler can
                // still notify it.
                viewModelScope.launch {
                    onPostIdentCaseIdCopied()
                }
            }
        }

        is PostIdentEvent.OnOpenPostIdentAppClick -> {
            val activity: Context? = foregroundActivityProvider.getCurrentActivity()

            state.value
                ?.postIdent
                ?.let { postIdent ->
                    if (activity != null) {
                        try {
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(postIdent.appUrl)
                                    // NEW_TASK is required when the Context is not an Activity,
                                    // which its declared type allows.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            )
                        } catch (e: ActivityNotFoundException) {
                            // ActivityNotFoundException means nothing handles the app URL, so a
                            // market link with the app package and case id is tried instead.
                            try {
                                activity.startActivity(
                                    Intent(Intent.ACTION_VIEW).apply {
                                        data = Uri.parse(
                                            activity.getString(
                                                R.string.postident_market_url,
                                                activity.getString(R.string.postident_app_package_name),
                                                postIdent.postIdentCaseId
                                            )
                                        )
                                    }
                                )
                            } catch (e: ActivityNotFoundException) {
                                // Reached when neither the app nor a market handler resolves; the
                                // error is logged, shown and reported to the callback.
                                AppLogger.tree.e(
                                    t = e,
                                    message = "Failed to open POSTIDENT App. Google Play is not installed!"
                                )
                                notificationHandler.showErrorNotificationWithMessage(
                                    message = resources.getString(R.string.install_postident_app_google_play_not_installed),
                                    destination = "dashboard"
                                )
                                viewModelScope.launch {
                                    onGooglePlayMissing()
                                }
                            }
                        }
                    }
                }
        }

        else -> throw UnknownActionException()
    }
}
