/*
 * Pairs a nullable key with a transition and gives value equality on both fields. Two items with
 * an equal key and transition compare equal and hash the same, and a null key counts as hash 0.
 */
package obfuscated

private class FadeInFadeOutItem<T> constructor(
    val key: PopupController?,
    val transition: FadeTransition
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FadeInFadeOutItem<*> && key == other.key && transition == other.transition
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String =
        "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
}
