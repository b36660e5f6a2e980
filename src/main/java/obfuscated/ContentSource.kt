/*
 * Interface that adds no members of its own to YV1.
 */
package obfuscated

interface ContentSource : YV1
