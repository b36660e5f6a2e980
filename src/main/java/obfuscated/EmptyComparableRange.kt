package obfuscated

class EmptyComparableRange : ClosedRange<Comparable<Any>> {
    override val start: Comparable<Any>
        get() = throw NullPointerException()
    override val endInclusive: Comparable<Any>
        get() = throw NullPointerException()
}
