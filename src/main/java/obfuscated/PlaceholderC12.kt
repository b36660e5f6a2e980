/*
 * Declares an empty class whose only content is the GenerateMetadata annotation.
 */
package obfuscated

@GenerateMetadata
class PlaceholderC12
