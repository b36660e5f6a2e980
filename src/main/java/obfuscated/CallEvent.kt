/*
 * Defines a closed set of events: four singleton objects that carry no data and one data class
 * that carries a nullable context and a nullable number string. Because the class is sealed, a
 * when over it can cover every case without an else branch.
 */
package obfuscated

@DataClassAnnotation
sealed class CallEvent {

    @DataClassAnnotation
    object OnCancelClick : CallEvent() {
        /**
         * Equality accepts any instance of the type, not just this reference, and each object
         * returns its own fixed hash code.
         */
        override fun equals(other: Any?): Boolean = this === other || other is OnCancelClick
        override fun hashCode(): Int = -1153706872
        override fun toString(): String = "OnCancelClick"
    }

    @DataClassAnnotation
    object OnRetryClick : CallEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is OnRetryClick
        override fun hashCode(): Int = -1842325722
        override fun toString(): String = "OnRetryClick"
    }

    @DataClassAnnotation
    object OnRequestNewSimClick : CallEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is OnRequestNewSimClick
        override fun hashCode(): Int = -1514848248
        override fun toString(): String = "OnRequestNewSimClick"
    }

    @DataClassAnnotation
    object OnContactServiceClick : CallEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is OnContactServiceClick
        override fun hashCode(): Int = 637171565
        override fun toString(): String = "OnContactServiceClick"
    }

    /**
     * Two instances are equal when both fields are equal, with nulls included.
     */
    @DataClassAnnotation
    data class OnCallServiceClick(
        val context: Any?,
        val number: String?
    ) : CallEvent()
}
