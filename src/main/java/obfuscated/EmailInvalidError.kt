package obfuscated

/**
 * Dialog preset bound to the fixed key "email_invalid".
 */
@ImmutableMarker
class EmailInvalidError : InAppMessageDialog("email_invalid") {

    /**
     * The companion object only carries the StabilityMarker annotation.
     */
    @StabilityMarker
    companion object
}
