/*
 * Copies the state's selection when a key event maps to COPY, and returns true only in that case.
 */
package obfuscated

private class CopyKeyHandler(private val state: SegmentedTabState) : (KeyEventWrapper) -> Boolean {

    override fun invoke(keyEvent: KeyEventWrapper) =
        KeyboardMapper.map(keyEvent.keyEvent) == KeyCommand.COPY &&
            run {
                state.copySelection()
                true
            }
}
