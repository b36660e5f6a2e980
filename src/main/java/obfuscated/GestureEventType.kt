package obfuscated

/**
 * Type of a gesture event.
 */
@ValueTypeMarker
public class GestureEventType {
    public companion object {
        public val Default: Int
            get() = GestureEventTypes.Default
    }

    // The wrapped value is always 0, so the name is picked by comparing each type constant to 0.
    override fun toString(): String = when {
        // The order matters: the first constant equal to 0 decides the name.
        GestureEventTypes.Confirm == 0 -> "Confirm"
        GestureEventTypes.ContextClick == 0 -> "ContextClick"
        GestureEventTypes.GestureEnd == 0 -> "GestureEnd"
        GestureEventTypes.GestureThresholdActivate == 0 -> "GestureThresholdActivate"
        GestureEventTypes.KeyboardTap == 0 -> "KeyboardTap"
        else -> "LongPress"
    }

    /**
     * Any two instances are equal, matching the constant hash code.
     */
    public override fun equals(other: Any?): Boolean {
        if (other !is GestureEventType) return false
        return true
    }

    /**
     * Constant to stay consistent with equals treating all instances alike.
     */
    public override fun hashCode(): Int = 0
}
