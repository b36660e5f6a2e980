/*
 * Steps between character boundaries of text copied at construction, giving backward and forward
 * moves to one JDK BreakIterator, which returns BreakIterator.DONE when no boundary lies that way.
 */
package obfuscated

import java.text.BreakIterator

@ClassMarker
@DataClassAnnotation
class CharacterBreakIterator(text: CharSequence) : PairedIndexNavigator() {
    val characterIterator = BreakIterator.getCharacterInstance().apply {
        setText(text.toString())
    }

    override fun previousIndex(index: Int): Int = characterIterator.preceding(index)

    override fun nextIndex(index: Int): Int = characterIterator.following(index)
}
