/*
 * Supplies a LegiPinViewModel provider whose invoke always returns null, shared through one
 * companion instance.
 */
package de.talvovio.meincongstar.features.legipin

class LegiPinViewNullProvider : Function0<LegiPinViewModel?> {
    override operator fun invoke(): LegiPinViewModel? = null

    companion object {
        val instance = LegiPinViewNullProvider()
    }
}
