/*
 * Flow sink that treats each emitted value as a render batch and renders its entries onto the edit
 * text's current text without suspending.
 */
package obfuscated

internal class TextFieldSyncer<T>(
    @JvmField val textRenderer: TextRenderer,
    @JvmField val editText: SyncedEditText
) : ValueSink<Any?> {

    override fun emit(value: Any?, continuation: CoroutineContinuation<*>?): Any? {
        val entries = (value as RenderBatch).entries
        val text = editText.getText()
        this.textRenderer.render(text, entries)
        return UnitResult.INSTANCE
    }
}
