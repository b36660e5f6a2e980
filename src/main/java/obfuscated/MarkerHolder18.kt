/*
 * Declares a class that has no body or members.
 */
package obfuscated

class MarkerHolder18
