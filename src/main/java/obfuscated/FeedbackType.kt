package obfuscated

/**
 * The supported types of feedback.
 */
sealed class FeedbackType(private val label: String) {
    data class Nps(val scoreId : String) : FeedbackType("nps")
    object FormFeedbackType : FeedbackType("form")

    /**
     * toString gives the fixed label, "nps" or "form", never the scoreId.
     */
    override fun toString() = label
}
