package de.talvovio.meincongstar.core.ui.customviews

/**
 * Username must not consist of only numbers
 */
internal object `UsernamePasswordLiveValidationView$userNameRules$5` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        // "12345678" fails, "1234567a" passes; the empty string passes because \d+ needs a digit.
        return "(?!^\\d+$)^.*$".toRegex().matches(it)
    }
}
