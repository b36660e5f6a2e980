package obfuscated

/**
 * Models three content states: a visible state that carries a list of links, and hidden and
 * loading singletons.
 */
public sealed class ContentState2 {
    /**
     * Equality and hashing use only the links list, so two instances with equal lists compare
     * equal and share a hash code.
     */
    public class VisibleState(public val links: List<Any?>) : ContentState2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisibleState) return false

            if (links != other.links) return false

            return true
        }

        override fun hashCode(): Int {
            return links.hashCode()
        }

        override fun toString(): String {
            return "Visible(links=$links)"
        }
    }

    /**
     * As an object it keeps identity equality, and only its hash code and text are fixed here.
     */
    public object HiddenState : ContentState2() {
        override fun hashCode(): Int {
            return 1888083412
        }

        override fun toString(): String {
            return "Hidden"
        }
    }

    public object LoadingState : ContentState2() {
        override fun hashCode(): Int {
            return 2120066642
        }

        override fun toString(): String {
            return "Loading"
        }
    }
}
