/*
 * Holds one shared ZeroOffsetHolder, exposed to Java as a static field.
 */
package obfuscated

@DataClassC
object ComposeDefaults3 {
  @JvmField
  val DefaultsFactory = ZeroOffsetHolder()
}
