package obfuscated

/** The bank account screen's info box: its [text], its contact [buttonText] and whether it shows. */
data class InfoTextState(val text: String?, val buttonText: String?, val visible: Boolean)

/** The bank account screen's hints: no IBAN stored, and the account locked. */
data class NoAccountContainerState(val noAccountVisible: Boolean, val lockedVisible: Boolean)
