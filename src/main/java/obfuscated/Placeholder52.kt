/*
 * Declares two empty classes, flowId and Placeholder52, with no members.
 */
package obfuscated

@GeneratedMarker
class flowId

class Placeholder52
