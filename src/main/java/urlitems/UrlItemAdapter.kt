package urlitems

import de.talvovio.meincongstar.features.helpandservice.UrlItem

/**
 * Where a list of url items reports the row that was tapped.
 */
class UrlItemAdapter {
    interface Listener {
        fun selectUrlItem(urlItem: UrlItem)
    }
}
