/*
 * Opens an order-status link through the view model's link helper. It passes a message built from
 * the description and the link's URL text, which is shown as a snackbar if opening fails.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.ui.MainActivity

internal suspend fun TeaserViewModel.openOrderStatusLink(
    description: String,
    link: Link,
    context: MainActivity,
) {
    val statusWebViewMessage = ResourceMessage(
        description = description,
        message = link.url.orEmpty().toDisplayText(),
    )
    linkHelper.openLink(
        link = link,
        caller = context,
        fallbackSnackbarMessage = statusWebViewMessage,
    )
}
