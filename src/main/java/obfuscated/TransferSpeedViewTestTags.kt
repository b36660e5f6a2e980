/*
 * Holds three constant test tag strings; since no instance can differ, every instance equals every
 * other and all share one fixed hash.
 */
package obfuscated

/**
 * Test tags used for the transfer-speed view.
 */
class TransferSpeedViewTestTags {
    val tagAmount: String = "message board detail dynamic message transfer speed actual amount"
    val tagUnit: String = "message board detail dynamic message transfer speed actual unit"
    val tagDownload: String = "message board detail dynamic message transfer speed download text"

    /**
     * The identity check is a shortcut; any other TransferSpeedViewTestTags also counts as equal
     * because all fields are constants.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is TransferSpeedViewTestTags
    }

    override fun hashCode(): Int = -418116959

    override fun toString(): String =
        "TransferSpeedViewTestTags(tagAmount=message board detail dynamic message transfer speed actual amount, tagUnit=message board detail dynamic message transfer speed actual unit, tagDownload=message board detail dynamic message transfer speed download text)"
}
