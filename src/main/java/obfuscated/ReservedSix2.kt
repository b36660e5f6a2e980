/*
 * Empty class with no annotations, members, state or behavior of its own.
 */
package obfuscated

class ReservedSix2
