/*
 * Defines three distinct operation identifiers, each holding a different Long flag.
 */
package obfuscated

/** Identifies a cached layout operation. */
@JvmInline
internal value class LayoutCacheOperation private constructor(private val flag: Long) {
  companion object {
    val OPERATION_ONE = LayoutCacheOperation(flag = 1L)

    val OPERATION_TWO = LayoutCacheOperation(flag = 2L)

    val OPERATION_THREE = LayoutCacheOperation(flag = 3L)
  }
}
