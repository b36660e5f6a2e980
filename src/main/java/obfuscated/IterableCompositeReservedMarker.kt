/*
 * Declares an empty IterableCompositeGenerator-annotated class without any members.
 */
package obfuscated

@IterableCompositeGenerator
class IterableCompositeReservedMarker
