package de.talvovio.meincongstar.core.ui.customviews

import obfuscated.PasswordPolicy

internal object `UsernamePasswordLiveValidationView$passwordRules$2` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        // Passes the input unchanged to PasswordPolicy.isValid and returns its result.
        return PasswordPolicy.isValid(it)
    }
}
