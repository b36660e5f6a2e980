/*
 * Immutable bundle of progress state, legiPin text, validation errors and button enablement.
 */
package obfuscated

@ClassMarker
data class LegiPinUIState(
  val progressState: PasswordState,
  val legiPin: String,
  val validationErrors: List<PinValidationError>,
  val buttonEnabled: Boolean,
) {
}
