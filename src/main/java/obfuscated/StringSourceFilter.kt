/*
 * Returns false for a null value and throws NullPointerException for any non-null value.
 */
package obfuscated

public class StringSourceFilter : PredicateBase<String>() {

  override fun accepts(source: SourceSpec, value: String?): Boolean {
    if (value != null) {
      throw NullPointerException()
    }
    return false
  }
}
