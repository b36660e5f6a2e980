package obfuscated

/**
 * Closed set of payload-free click events. Because the class is sealed, a `when` over ScreenEvent6
 * can cover every case without an else branch.
 */
@DataClassAnnotation
sealed class ScreenEvent6 {
    /**
     * Event emitted when the user clicks the action button.
     */
    @DataClassAnnotation
    data object OnActionButtonClick : ScreenEvent6()
    /**
     * Event emitted when the user clicks the eSIM activation cancellation button.
     */
    @DataClassAnnotation
    data object OnCancelEsimActivationClick : ScreenEvent6()

    /**
     * Event emitted when the user clicks the logout button.
     */
    @DataClassAnnotation
    data object OnLogoutClick : ScreenEvent6()

    /**
     * Event emitted when the user clicks the eSIM activation retry button.
     */
    @DataClassAnnotation
    data object OnRetryEsimActivationClick : ScreenEvent6()

    /**
     * Event emitted when the user clicks the call hotline button.
     */
    @DataClassAnnotation
    data object OnCallHotlineClick : ScreenEvent6()
    /**
     * Event emitted when the user clicks the cancel button.
     */
    @DataClassAnnotation
    data object OnCancelClick : ScreenEvent6()
}
