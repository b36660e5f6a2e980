/*
 * Internal implementation of MarkerInterface53 that adds no members.
 */
package obfuscated

@DataClassAnnotation
internal class MarkerImpl53 : MarkerInterface53 {}
