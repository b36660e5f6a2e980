/*
 * Empty class with no members, carrying only DataClassAnnotation as metadata.
 */
package obfuscated

@DataClassAnnotation
class PlaceholderFive14
