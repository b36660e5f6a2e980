/*
 * An empty class with no annotations, fields or methods.
 */
package obfuscated

class Placeholder80
