/*
 * An empty class declaring no members, annotated only with @WR7.
 */
package obfuscated

@WR7
class ReservedMarkerNinth
