/*
 * Empty class with no members, state or behaviour.
 */
package obfuscated

class EmptyPlaceholder11
