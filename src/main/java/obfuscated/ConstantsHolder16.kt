/*
 * Singleton, annotated twice, holding one Int constant DEFAULT_VALUE of zero.
 */
package obfuscated

@SingletonAnnotation
@DataClassAnnotation
object ConstantsHolder16 {
  val DEFAULT_VALUE: Int = 0
}
