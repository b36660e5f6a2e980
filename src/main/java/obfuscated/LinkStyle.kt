/*
 * Pairs a link target href with optional text styles, which may be null.
 */
package obfuscated

@DataClassAnnotation
data class LinkStyle(val href: String, val styles: LinkTextStyles?)
