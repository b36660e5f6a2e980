/*
 * Holds no state; equals and toString use constant 0L values through Hw5, and hashCode evaluates 0
 * * 31 + 0 = 0 for every instance.
 */
package obfuscated

@DataClass
class GradientOffset2 {
  override operator fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is GradientOffset2 -> false
    !Hw5.c(0L, 0L) -> false
    !Hw5.c(0L, 0L) -> false
    else -> true
  }

  override fun hashCode(): Int {
    Hw5.b
    var result = 0L.hashCode() * 31
    result = 0L.hashCode() + result
    return result
  }

  override fun toString(): String {
    return "GradientOffset(start=${Hw5.k(0L)}, end=${Hw5.k(0L)})"
  }
}
