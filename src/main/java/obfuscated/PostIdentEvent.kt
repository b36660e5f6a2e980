/*
 * Closed set of two stateless UI events, each one a singleton object. Each object's equals matches
 * only its own type, its hashCode returns a fixed constant, and toString returns the bare event
 * name. As a result, the events compare and print as plain values.
 */
package obfuscated

sealed class PostIdentEvent {
    object OnCopyPostIdentCodeClick : PostIdentEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnCopyPostIdentCodeClick) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return 1845928312
        }

        override fun toString(): String {
            return "OnCopyPostIdentCodeClick"
        }
    }

    object OnOpenPostIdentAppClick : PostIdentEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnOpenPostIdentAppClick) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return -1454213067
        }

        override fun toString(): String {
            return "OnOpenPostIdentAppClick"
        }
    }
}
