/*
 * Pairs a source with a transformer; each iterator() call returns a new MappedIterator over both.
 */
package obfuscated

import kotlin.jvm.functions.Function1

public class MappedSequence<T, R> constructor(
  public val sequence: FloatIterableSource<T>,
  public val transformer: Function1<T, R>
) : FloatIterableSource<R> {
  override fun iterator(): Iterator<R> = MappedIterator(this)
}
