package obfuscated

internal object TextInputValidationMapper {
  /**
   * Null stays null; while editing, EDIT wins over any validation status.
   */
  fun map(isEditing: Boolean, state: TextInputStates.ValidationStatus?): TextInputStates.InputStatus? {
    state ?: return null
    return when {
      isEditing -> TextInputStates.InputStatus.EDIT
      // Mapped by position: the first validation status has no input status.
      else -> when (state.ordinal) {
        0 -> null
        1 -> TextInputStates.InputStatus.VALID
        2 -> TextInputStates.InputStatus.ERROR
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }
}
