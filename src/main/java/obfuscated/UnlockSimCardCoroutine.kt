/*
 * Opens the given link in the given activity through the view model's link navigator.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.ui.MainActivity

suspend fun TariffInfoViewModel.unlockSimCard(link: Link, activity: MainActivity) {
    linkNavigator.openLink(
        link = link,
        activity = activity
    )
}
