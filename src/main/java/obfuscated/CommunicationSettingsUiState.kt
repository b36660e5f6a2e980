/*
 * Immutable UI state for communication settings: a password state, an optional list of version
 * strings and an edit-mode flag, each with a default value.
 */
package obfuscated

import java.util.ArrayList

@DataClassAnnotation
public data class CommunicationSettingsUiState(
    public val state: PasswordState = PasswordState.Initial,
    public val visibleVersion: ArrayList<String>? = null,
    public val isEditMode: Boolean = false,
) {
    /**
     * In Section, key defaults to an empty string and every other field defaults to null or false.
     */
    @DataClassAnnotation
    public data class Section(
        public val type: String? = null,
        public val layout: String? = null,
        public val showCheckBox: Boolean = false,
        public val showCard: Boolean = false,
        public val title: String? = null,
        public val body: String? = null,
        public val key: String = "",
        public val selected: Boolean = false,
    )
}
