/*
 * Data record of one pointer in an input event, holding its screen and local positions, press
 * state, pressure, type, hover flag, history and scroll delta.
 */
package obfuscated

import java.util.ArrayList

@DataClassAnnotation
data class PointerInputEventData(
    val id: PointerId,
    val uptime: Long, // in milliseconds
    val positionOnScreen: Offset,
    val position: Offset, // in current input component's coord
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val activeHover: Boolean,
    val historical: ArrayList<HistoricalChange>,
    val scrollDelta: Offset,
    val originalEventPosition: Offset
)
