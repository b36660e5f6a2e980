/*
 * Implements a reflection WildcardType with at most one upper and one lower bound. A null upper
 * bound reports Object and a null lower bound reports an empty array. equals compares these bound
 * arrays with those of any WildcardType, and hashCode combines the same arrays.
 */
package obfuscated

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

@ExperimentalMarker
internal class WildcardTypeImpl(
  val upperBound: Type?,
  val lowerBound: Type?
) : WildcardType, TypeSignature {

  companion object {
    val UNBOUNDED = WildcardTypeImpl(null, null)
  }

  override fun equals(other: Any?): Boolean {
    return (other is WildcardType) && Arrays.equals(
        getUpperBounds(), other.getUpperBounds()) &&
        Arrays.equals(getLowerBounds(), other.getLowerBounds())
  }

  /**
   * See [WildcardType.getLowerBounds].
   */
  override fun getLowerBounds(): Array<Type> =
      this.lowerBound?.let {
        arrayOf(it)
      } ?: emptyArray()

  /**
   * Returns the wildcard in source form, such as `?`, `? extends T` or `? super T`.
   */
  override fun getTypeName(): String {
    // When a lower bound is present, the printed form uses it and ignores the upper bound.
    this.lowerBound?.let {
      return "? super " + TypeNameFormatter.format(it)
    }

    this.upperBound?.let {
      // An Object upper bound prints as a bare ?, the same as UNBOUNDED.
      if (it != Any::class.java) {
        return "? extends " + TypeNameFormatter.format(it)
      }
    }
    return "?"
  }

  override fun getUpperBounds(): Array<Type> =
      arrayOf<Type>(this.upperBound ?: Any::class.java)

  override fun hashCode(): Int {
    return Arrays.hashCode(getUpperBounds()) xor Arrays.hashCode(getLowerBounds())
  }

  override fun toString(): String {
    return getTypeName()
  }
}
