/*
 * Callback that reads the comfort top-up URL resource and opens it through the fragment's
 * urlLauncher, together with a browser button that carries the same URL.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal class ComfortTopUpLinkOpener(private val fragment: ComfortTopUpFragment) : () -> Unit {

    override fun invoke() {
        // requireContext throws if the fragment is not attached when the callback runs.
        val url = fragment.getString(R.string.topup_comfort_url)
        fragment.urlLauncher.open(
            fragment.requireContext(),
            url,
            BrowserButtonOption(fragment.getString(R.string.comfort_topup_open_browser_button), listOf(url))
        )
    }
}
