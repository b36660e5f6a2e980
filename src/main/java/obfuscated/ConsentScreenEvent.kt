/*
 * Defines the closed set of events a consent screen can send. Tracking and marketing switches
 * carry the new Boolean, a link click carries its link text, and the other clicks carry no data.
 * Because the class is sealed, a when over an event can cover every case without an else branch.
 * Each object event compares equal to any value of its own type and prints its own name.
 */
package obfuscated

sealed class ConsentScreenEvent {
    /**
     * Data class, so two events with the same enabled value are equal and hash alike, and the
     * field is exposed as a plain Java field.
     */
    data class OnTrackingChange(@JvmField val enabled: Boolean) : ConsentScreenEvent()

    /**
     * Singleton event whose hash is a fixed constant, as with the other object events, so the same
     * value is returned on every call.
     */
    object OnLoadCancelClick : ConsentScreenEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is OnLoadCancelClick
        }

        override fun hashCode(): Int {
            return 332482684
        }

        override fun toString(): String {
            return "OnLoadCancelClick"
        }
    }

    object OnLoadRetryClick : ConsentScreenEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is OnLoadRetryClick
        }

        override fun hashCode(): Int {
            return -270363470
        }

        override fun toString(): String {
            return "OnLoadRetryClick"
        }
    }

    object OnSetPermissionCancelClick : ConsentScreenEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is OnSetPermissionCancelClick
        }

        override fun hashCode(): Int {
            return -990803191
        }

        override fun toString(): String {
            return "OnSetPermissionCancelClick"
        }
    }

    /**
     * Unlike its siblings this is a class, so each retry click can create a new instance. equals
     * and hashCode still treat all instances as one value, since every instance hashes to the hash
     * of false.
     */
    class OnSetPermissionRetryClick : ConsentScreenEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is OnSetPermissionRetryClick
        }

        override fun hashCode(): Int {
            return false.hashCode()
        }

        /**
         * Public constructor, so the screen can create instances.
         */
        constructor() : super()

        override fun toString(): String {
            return "OnSetPermissionRetryClick(enabled=false)"
        }
    }

    data class OnLinkClick(@JvmField val link: String) : ConsentScreenEvent()

    data class OnMarketingChange(@JvmField val enabled: Boolean) : ConsentScreenEvent()

    object OnFinishClick : ConsentScreenEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is OnFinishClick
        }

        override fun hashCode(): Int {
            return -1875311415
        }

        override fun toString(): String {
            return "OnFinishClick"
        }
    }
}
