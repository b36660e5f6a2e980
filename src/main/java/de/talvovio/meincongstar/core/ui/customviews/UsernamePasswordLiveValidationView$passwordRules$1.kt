/*
 * Accepts a password only when its length is 12 to 32 characters inclusive.
 */
package de.talvovio.meincongstar.core.ui.customviews

internal object `UsernamePasswordLiveValidationView$passwordRules$1` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.length in 12..32
    }
}
