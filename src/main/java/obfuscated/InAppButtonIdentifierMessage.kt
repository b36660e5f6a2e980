/*
 * Lambda that supplies the message for an identifier length outside 1 to 100.
 */
package obfuscated

internal val InAppButtonIdentifierMessage = { "In-app button infos require an identifier between [1, 100] characters" }
