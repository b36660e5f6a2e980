package obfuscated

/**
 * Only the hint, contact data and payment info states may be null.
 */
@DataClassAnnotation
data class ProfileUIState(
    val progressState: PasswordState,
    val hintState: HintState?,
    val profileContactDataState: ProfileContactDataState?,
    val profilePaymentInfoState: ProfilePaymentInfoState?,
    val legiPinState: LegiPinState,
)
