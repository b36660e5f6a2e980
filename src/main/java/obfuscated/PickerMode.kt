/*
 * Defines three singleton picker modes that compare by type, return fixed hash codes and print
 * short names.
 */
package obfuscated

@DataClassAnnotation
sealed class PickerMode {
    @DataClassAnnotation object Nominal : PickerMode() {
        override fun equals(other: Any?): Boolean = this === other || other is Nominal

        override fun hashCode(): Int = 724652230

        override fun toString(): String = "Nominal"
    }

    @DataClassAnnotation object Selection2 : PickerMode() {
        override fun equals(other: Any?): Boolean = this === other || other is Selection2

        override fun hashCode(): Int = -1101093130

        /**
         * Prints as Selection, not as the object name Selection2.
         */
        override fun toString(): String = "Selection"
    }

    @DataClassAnnotation object Edit : PickerMode() {
        override fun equals(other: Any?): Boolean = this === other || other is Edit

        override fun hashCode(): Int = 1352924768

        override fun toString(): String = "Edit"
    }
}
