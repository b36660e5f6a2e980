package obfuscated

/**
 * Credential request holding a non-empty list of options.
 *
 * @property credentialOptions the list of options to define the credentials
 */
@AnnotationD
class ReservedInterfaceE(val credentialOptions: MutableList<BaseCredentialOption>) {
    init {
        // An empty list throws IllegalArgumentException, so every instance holds at least one
        // option.
        require(credentialOptions.isNotEmpty()) { "credentialOptions should not be empty" }
    }

    /**
     * A builder for [ReservedInterfaceE].
     */
    class Builder {

        private val credentialOptions = ArrayList<BaseCredentialOption>()
    }

    companion object Defaults {
    }
}
