/*
 * A sealed click-event type with one singleton case, OnSuccessButtonClick, whose equality, hash
 * code and string form are fixed.
 */
package obfuscated

@AnnotationC
sealed class ButtonClickEvent {
    @AnnotationC
    object OnSuccessButtonClick : ButtonClickEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is OnSuccessButtonClick
        }

        override fun hashCode(): Int = 17654904

        override fun toString(): String {
            return "OnSuccessButtonClick"
        }
    }
}
