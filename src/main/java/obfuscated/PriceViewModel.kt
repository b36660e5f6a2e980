package obfuscated

class PriceViewModel {
    /**
     * Every PriceViewModel equals every other, since no fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PriceViewModel) {
            return false
        }
        return true
    }

    // Constant, since every instance is equal: the title it would hash is never set.
    override fun hashCode(): Int {
        0.hashCode()
        0.hashCode()
        0.hashCode()
        return 0
    }

    override fun toString(): String {
        // Fixed text, the same for every instance.
        return "PriceViewModel(title=null, textColor=0, footnoteColor=0, backgroundColor=0, footnoteAction=null, price=null)"
    }
}
