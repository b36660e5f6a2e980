/*
 * Two predicates that accept every input, one for SheetValue2 and one for SheetPosition, always
 * returning true.
 */
package obfuscated

private class AlwaysTrueValueFilter : LambdaBase<Boolean>(1), (SheetValue2) -> Boolean {
    override fun invoke(value: SheetValue2): Boolean {
        return true
    }
}

object AlwaysTrueFilter : Function1<SheetPosition, Boolean> {
    override fun invoke(it: SheetPosition): Boolean {
        return true
    }
}
