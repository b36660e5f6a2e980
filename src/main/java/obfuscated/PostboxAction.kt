/*
 * Defines a sealed hierarchy of postbox actions. OnPostboxClick is a stateless object that equals
 * only itself and has a fixed hash code and name.
 */
package obfuscated

@AnnotationC
sealed class PostboxAction {

    @AnnotationC
    object OnPostboxClick : PostboxAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnPostboxClick) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = 721848789

        override fun toString(): String = "OnPostboxClick"
    }

}
