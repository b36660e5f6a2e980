/*
 * Declares two empty classes, FlowResult and Placeholder50, with no members.
 */
package obfuscated

@GeneratedMarker
class FlowResult

@TypeMarker
class Placeholder50
