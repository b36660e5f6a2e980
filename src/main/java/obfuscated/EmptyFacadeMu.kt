/*
 * Declares an empty class annotated with testTag, with no members or state.
 */
package obfuscated

@testTag
class EmptyFacadeMu
