/*
 * Empty internal class with no members, fields or behaviour.
 */
package obfuscated

internal class MessageBoardDetailPlaceholder
