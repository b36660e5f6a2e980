package obfuscated

// Key modifier source built on the Ctrl key state of a key event.
@JvmField
val keyModifiers: KeyModifierHolder = KeyModifierHolder(CallbackWrapper(KeyEventWrapper::isCtrlPressed))
