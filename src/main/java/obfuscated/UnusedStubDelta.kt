/*
 * Empty class carrying only a FileMarker annotation, with no members.
 */
package obfuscated

@FileMarker
class UnusedStubDelta
