/*
 * Serializer object for Short that declares just a primitive descriptor named kotlin.Short.
 */
package obfuscated

@ExperimentalApi2
public object ShortSerializer : Serializer<Short> {
  override val descriptor: TypeDescriptor = PrimitiveDescriptor("kotlin.Short", Outcome.CaseH)

}
