package obfuscated

// Launched job that reports the press position to the press callback.
internal fun pressHandler(
  onPress: suspend PressScope.(PointerOffset) -> Unit,
  pressScope: PressScopeImpl,
  down: PointerChange
): suspend LaunchScope.() -> Unit = {
  onPress(pressScope, down.position)
}
