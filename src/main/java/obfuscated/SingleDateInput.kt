/*
 * Class with no fields: every instance equals every other, all of them hash to 0 and print as
 * SingleDateInput. The companion holds the constants KIND_DATE = 1 and KIND_TEXT = 2.
 */
package obfuscated

@ValueTypeMarker
@ConfigurationStringsApi2
class SingleDateInput {

    override fun equals(other: Any?): Boolean {
        if (other !is SingleDateInput) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "SingleDateInput"

    companion object {
        @JvmField
        val KIND_DATE = 1

        @JvmField
        val KIND_TEXT = 2
    }
}
