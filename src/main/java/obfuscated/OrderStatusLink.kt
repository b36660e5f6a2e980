/*
 * Pairs a starting URL with a flag for whether a webtoken is required.
 */
package obfuscated

@DataClassAnnotation
data class OrderStatusLink(val initialUrl: String, val requiresWebtoken: Boolean)
