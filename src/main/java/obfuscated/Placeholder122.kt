/*
 * Empty class with no annotations, members, fields or behaviour of its own.
 */
package obfuscated

class Placeholder122
