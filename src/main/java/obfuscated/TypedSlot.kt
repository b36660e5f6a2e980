/*
 * Generic class without members whose V parameter must be a ScalarSeries subtype.
 */
package obfuscated

@DataClassAnnotation
@ReservedMarkerH6
@GeneratedMarker
class TypedSlot<T, V : ScalarSeries>
