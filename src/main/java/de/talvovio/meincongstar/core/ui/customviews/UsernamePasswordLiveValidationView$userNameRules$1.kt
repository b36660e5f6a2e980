/*
 * Accepts every string not starting with "01", including the empty string, while "01abc" fails.
 */
package de.talvovio.meincongstar.core.ui.customviews

/**
 * Username must not start with "01"
 */
internal object `UsernamePasswordLiveValidationView$userNameRules$1` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return "^(?!01).*$".toRegex().matches(it)
    }
}
