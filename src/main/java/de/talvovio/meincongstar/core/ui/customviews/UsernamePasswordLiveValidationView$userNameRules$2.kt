/*
 * Accepts a username only when its length is 8 to 32 characters inclusive.
 */
package de.talvovio.meincongstar.core.ui.customviews

/**
 * Minimal length is 8 characters
 */
internal object `UsernamePasswordLiveValidationView$userNameRules$2` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.length in 8..32
    }
}
