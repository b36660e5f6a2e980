/*
 * Steps through boundaries from an index, forward or backward, until it reaches a boundary whose
 * neighbouring character is not whitespace. It gives -1 when the iterator returns -1, and the
 * first two methods also give -1 at the text's ends.
 */
package obfuscated

@DataClassAnnotation
class WhitespaceScanner(
    val text: CharSequence,
    val boundaries: BoundaryIterator,
) : ElementIndexMapper {

  /**
   * For example, with text "a  b" and boundaries 0, 1, 3, 4, starting from 0: boundary 1 sits on a
   * space, boundary 3 sits on 'b', so 3 is returned.
   */
  override fun mapFirstIndex(index: Int): Int {
    var i = index
    while (true) {
      i = boundaries.nextBoundary(i)
      if (i == -1) return -1
      if (i == text.length) return -1
      val ch = text[i]
      if (!ch.isWhitespace()) return i
    }
  }

  /**
   * Tests the character before each boundary, so reaching 0 gives -1 because nothing precedes it.
   */
  override fun mapSecondIndex(index: Int): Int {
    var i = index
    while (true) {
      i = boundaries.previousBoundary(i)
      if (i == -1) return -1
      if (i == 0) return -1
      val ch = text[i - 1]
      if (!ch.isWhitespace()) return i
    }
  }

  /**
   * Moves backward like mapSecondIndex but tests the character at the boundary itself.
   */
  override fun mapThirdIndex(index: Int): Int {
    var i = index
    while (true) {
      i = boundaries.previousBoundary(i)
      if (i == -1) return -1
      val ch = text[i]
      if (!ch.isWhitespace()) return i
    }
  }

  override fun mapFourthIndex(index: Int): Int {
    var i = index
    while (true) {
      i = boundaries.nextBoundary(i)
      if (i == -1) return -1
      val ch = text[i - 1]
      if (!ch.isWhitespace()) return i
    }
  }


}
