/*
 * Opens a link through the view model's link helper and marks it opened. If opening throws, it
 * shows a retry-or-reset dialog and logs the exception message.
 */
package obfuscated

import android.content.Context

import de.talvovio.meincongstar.core.domain.Link

internal suspend fun ManageSimCardViewModel.handleLinkClickSuspend(
    link: Link,
    context: Context,
    description: String,
    url: String
) {
    try {
        linkHelper.openLink(link, context, ResourceMessage(description, CollectionUtils.listOfOne(url)))
        // Reached only when openLink returns without throwing.
        linkOpened = true
    } catch (e: Exception) {
        dialogState.value = PasswordState.DialogState(
            positiveButton = DialogButton(action = SimAction.RetryAction(link, description, context)),
            negativeButton = DialogButton(action = SimAction.ResetErrorState)
        )
        AppLogger.log(e.message.toString())
    }
}
