/*
 * Models the events of the product change flow as a sealed hierarchy. Nine singleton objects cover
 * clicks, dismissal and finishing the flow, and Scroll carries a position. Every type overrides
 * toString with a fixed label, so logs show text such as OnCancelClick or OnScroll(position=3).
 * Several labels differ from the type name, for example FinishFlow prints FinishProductChangeFlow.
 */
package obfuscated

@DataClassAnnotation
sealed class ProductChangeEvent {

    @DataClassAnnotation
    data object CancelClick : ProductChangeEvent() {
        override fun toString(): String {
            return "OnCancelClick"
        }
    }

    @DataClassAnnotation
    data object OrderButtonClick : ProductChangeEvent() {
        override fun toString(): String {
            return "OnOrderButtonClick"
        }
    }

    @DataClassAnnotation
    data object FinishFlow : ProductChangeEvent() {
        override fun toString(): String {
            return "FinishProductChangeFlow"
        }
    }

    @DataClassAnnotation
    data object OrderRetryClick : ProductChangeEvent() {
        override fun toString(): String {
            return "OnOrderRetryClick"
        }
    }

    @DataClassAnnotation
    data object PrivacyClick : ProductChangeEvent() {
        override fun toString(): String {
            return "OnPrivacyClick"
        }
    }

    @DataClassAnnotation
    data object LinkClick : ProductChangeEvent() {
        override fun toString(): String {
            return "OnLinkClick"
        }
    }

    @DataClassAnnotation
    data object VviRetryClick : ProductChangeEvent() {
        override fun toString(): String {
            return "OnVviRetryClick"
        }
    }

    /**
     * Scroll is the only case with data, so its equality and hashing compare position; two
     * Scroll(3) values are equal.
     */
    @DataClassAnnotation
    data class Scroll(val position: Int) : ProductChangeEvent() {
        override fun toString(): String {
            return "OnScroll(position=$position)"
        }
    }

    @DataClassAnnotation
    data object Dismiss : ProductChangeEvent() {
        override fun toString(): String {
            return "OnDismiss"
        }
    }

    @DataClassAnnotation
    data object OpenWithdrawalClick : ProductChangeEvent() {
        override fun toString(): String {
            return "OnOpenWithdrawalClick"
        }
    }
}
