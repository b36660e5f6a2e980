package de.talvovio.meincongstar.core.ui.customviews

/**
 * Allowed special characters.
 * Characters not contained in this list are disallowed
 */
internal object `UsernamePasswordLiveValidationView$passwordRules$3` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        // Quoted within \Q and \E; the star lets an empty string match.
        return "^[a-zA-Z\\d\\Q°!\"§$%&/()=?\\\\`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*\\E]*$".toRegex()
                .matches(it)
    }
}
