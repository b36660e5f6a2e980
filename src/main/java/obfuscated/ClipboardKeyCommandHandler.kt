package obfuscated

private suspend fun TextFieldDecoratorModifierNode.handleClipboardKeyCommand(
    keyCommand: KeyCommand
) {
    // Clipboard commands are matched by their position in the key command enum.
    when (keyCommand.ordinal) {
        // Reordering KeyCommand shifts these ordinals and silently remaps copy, paste and cut.
        17 -> s.copy(false)
        18 -> s.paste()
        19 -> s.cut()
        else -> Unit
    }
}
