/*
 * Declares an empty class; it has no members at all.
 */
package obfuscated

class LinkedIdentityHashBag
