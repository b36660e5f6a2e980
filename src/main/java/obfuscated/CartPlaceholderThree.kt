/*
 * Declares Intent, an empty class with no members or constructor parameters.
 */
package obfuscated

class Intent
