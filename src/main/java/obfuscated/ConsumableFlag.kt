package obfuscated

/**
 * Holds a code and whether it has been consumed.
 */
@DataClassAnnotation
class ConsumableFlag(val code: Int) : Consumable
{
    // Once set, consumed is never cleared by this class.
    var consumed = false

    override fun code(): Int = code

    override fun consume()
    {
        // Calling consume again leaves consumed true.
        consumed = true
    }
}
