/*
 * Declares an empty package-private interface, annotated with Keep2, with no methods.
 */
package obfuscated;

@Keep2
interface Tagged10 {}
