/*
 * Pairs a label with a callback; equality compares labels by value but callbacks only by object
 * identity.
 */
package obfuscated

/**
 * A custom accessibility action: a label and the action it runs.
 */
@YX7
public class CustomAccessibilityAction(
    public val label: String,
    public val action: () -> Unit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAccessibilityAction) return false
        if (label != other.label) return false
        // Two separately created lambda instances are unequal here, even with identical bodies.
        return action === other.action
    }

    /**
     * Matches equals, since equal objects share both label and action instance.
     */
    override fun hashCode(): Int {
        val result = label.hashCode() * 31
        return action.hashCode() + result
    }

    override fun toString(): String = "CustomAccessibilityAction(label=$label, action=$action)"
}
