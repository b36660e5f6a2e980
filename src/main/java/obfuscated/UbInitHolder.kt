/*
 * Constructs ConstantsHolder8(0) once, when the companion object is first initialized.
 */
package obfuscated

@RuntimeClass
public class UbInitHolder {
  public companion object {
    init {
      ConstantsHolder8(0)
    }
  }
}
