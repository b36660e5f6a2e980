/*
 * Source type whose nested Keyboard class is a value with no state: every Keyboard equals every
 * other Keyboard and hashes to 0.
 */
package obfuscated

@Immutable
@DataObject
class InputSource
{

    @ApiMarkerAnnotation2
    @Immutable
    class Keyboard
    {
        override fun toString(): String
        {
            return "Source.Keyboard"
        }

        // A constant hash fits equals, which treats all Keyboard instances as equal.
        override fun hashCode(): Int
        {
            return 0
        }

        override fun equals(other: Any?): Boolean
        {
            if (other === this)
            {
                return true
            }
            if (other !is Keyboard)
            {
                return false
            }

            return true
        }

        companion object

    }
}
