package obfuscated

class LazySequence : FloatIterableSource<Any> {

  override fun iterator(): Iterator<Any> {
    val currentIndex = RefHolder.Cell()
    // The built sequence is discarded, so iterator() always throws instead of returning.
    SequenceBuilder.generate(null, CellFunction(currentIndex, 2))
    // The generated sequence is never returned; iteration always fails.
    throw NullPointerException()
  }
}
