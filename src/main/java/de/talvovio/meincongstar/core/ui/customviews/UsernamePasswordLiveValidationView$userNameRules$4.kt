package de.talvovio.meincongstar.core.ui.customviews

/**
 * Allowed special characters: @:._-
 * Characters not contained in this list are disallowed
 */
internal object `UsernamePasswordLiveValidationView$userNameRules$4` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        // The star lets an empty string pass; length is checked elsewhere.
        return "^[a-zA-Z\\d\\Q@:.-_\\E]*$".toRegex().matches(it)
    }
}
