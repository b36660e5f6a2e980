/*
 * True only for a headline with non-whitespace text; null, "" and "  " all give false.
 */
package de.talvovio.meincongstar.features.productchange.configurator

internal class HeadlineVisibility: (String?) -> Boolean {

    override fun invoke(headline: String?): Boolean {
        return !headline.isNullOrBlank()
    }

}
