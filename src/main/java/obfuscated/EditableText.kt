/*
 * Declares editing operations over characters, the current selection and styled spans with their
 * positions and flags, so editing logic can run against any type that implements them.
 */
package obfuscated

import android.text.style.ParagraphStyle

interface EditableText {
    val selection: EditorState.Selection

    val length: Int

    operator fun get(index: Int): Char

    fun append(text: Char)

    fun insertText(text: String)

    fun findSpans(type: Int, clazz: Class<*>?): MutableList<Any>

    fun removeSpan(span: Any?)

    fun setSpan(span: Any?, start: Int, end: Int, flags: Int)

    fun getSpanStart(span: Any?): Int

    fun getParagraphStart(paragraphStyle: ParagraphStyle?): Int
}
