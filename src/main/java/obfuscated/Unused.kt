/*
 * Empty class carrying only the ClassMetadata annotation.
 */
package obfuscated

@ClassMetadata
class Unused
