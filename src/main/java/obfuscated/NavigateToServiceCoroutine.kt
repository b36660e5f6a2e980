/*
 * Hands the link to the view model's linkHelper, which opens it in a web screen.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link

internal suspend fun ESimActivationErrorViewModel.navigateToService(link: Link) {
    linkHelper.openWebScreen(link)
}
