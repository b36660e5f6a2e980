/*
 * Groups five empty marker objects, each annotated, under one annotated holder object.
 */
package obfuscated

@ApiMarker
object ClassSlots {
	@ApiMarker
	object SlotA
	@ApiMarker
	object SlotB
	@ApiMarker
	object SlotC
	@ApiMarker
	object SlotD
	@ApiMarker
	object SlotE
}
