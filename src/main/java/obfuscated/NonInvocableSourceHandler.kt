package obfuscated

/**
 * Predicate whose check always fails with a [NullPointerException].
 */
class NonInvocableSourceHandler protected constructor() : ObservedFieldPredicate<Any?>(null, null, null) {
    override fun matches(source: SourceSpec, value: Any?): Boolean = throw NullPointerException()
}
