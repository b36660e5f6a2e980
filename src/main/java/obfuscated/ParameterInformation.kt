/*
 * Describes one parameter; every property defaults to null or false.
 */
package obfuscated

@ManagedType
@MarkerAnnotation
data class ParameterInformation(
	val name: String? = null,
	val value: Any? = null,
	val fromDefault: Boolean = false,
	val static: Boolean = false,
	val compared: Boolean = false,
	val inlineClass: String? = null,
	val stable: Boolean = false
)
