/*
 * Suspends while emitting the interaction into b if draggingStart is true, else into c.
 */
package obfuscated

suspend fun RangeSliderLogic.captureThumb(draggingStart: Boolean, interaction: InteractionEvent) {
    (if (draggingStart) b else c).emit(interaction)
}
