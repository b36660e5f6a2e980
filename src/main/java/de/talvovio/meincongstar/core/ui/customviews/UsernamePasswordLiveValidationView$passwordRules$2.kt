package de.talvovio.meincongstar.core.ui.customviews

import obfuscated.InputFilters

internal object `UsernamePasswordLiveValidationView$passwordRules$2` : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        // Passes the input unchanged to the character-group check and returns its result.
        return InputFilters.hasCharacterGroups(it)
    }
}
