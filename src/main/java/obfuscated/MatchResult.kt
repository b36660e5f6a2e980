/*
 * Data class pairing a trigger id with whether it fired, with equality by value.
 */
package obfuscated

data class MatchResult(val triggerId: String, val isTriggered: Boolean)
