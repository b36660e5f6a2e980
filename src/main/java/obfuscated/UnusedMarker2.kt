/*
 * Annotated empty class that exists only as a type.
 */
package obfuscated

@ClassMarker
@SourceMarker
class UnusedMarker2
