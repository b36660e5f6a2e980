/*
 * Holds the top-up screen's card list, a progress state and a button-visibility flag, with
 * hand-written equals, hashCode and toString on both this class and its nested card type. Equality
 * goes field by field, so two states whose cards are equal and in the same order compare equal
 * even when the lists are different objects.
 */
package obfuscated

@StateMarker
class TopUpUiState(
    val topUpCards: ArrayList<TopUpUiState.TopUpCard>,
    val progressState: ListState,
    val isConnectionDataButtonVisible: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TopUpUiState) {
            return false
        }
        // progressState and the flag are checked before the list, and the list comparison runs
        // each TopUpCard through its own equals.
        if (progressState != other.progressState) {
            return false
        }
        if (isConnectionDataButtonVisible != other.isConnectionDataButtonVisible) {
            return false
        }
        if (topUpCards != other.topUpCards) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal states give equal hash
        // codes.
        return topUpCards.hashCode() + HashUtil.hashBoolean(progressState.hashCode() * 31, 31, isConnectionDataButtonVisible)
    }

    /**
     * Lists the fields in a different order from the constructor.
     */
    override fun toString(): String {
        return "TopUpUiState(progressState=" + progressState + ", isConnectionDataButtonVisible=" + isConnectionDataButtonVisible + ", topUpCards=" + topUpCards + ")"
    }

    @StateMarker
    class TopUpCard(
        val title: String,
        val text: String,
        val event: TopUpEvent,
        val testTags: ForwardingCardTestTags
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TopUpCard) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (event != other.event) {
                return false
            }
            if (testTags != other.testTags) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Mixes title, text and event with a factor of 31 and then adds testTags, so every
            // field that equals compares is covered.
            return testTags.hashCode() + ((HashUtil.hashString(title.hashCode() * 31, 31, text) + event.hashCode()) * 31)
        }

        override fun toString(): String {
            return "TopUpCard(title=" + title + ", text=" + text + ", event=" + event + ", testTags=" + testTags + ")"
        }
    }
}
