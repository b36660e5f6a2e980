package obfuscated

private class AlwaysTrueValueFilter : LambdaBase<Boolean>(1), (SheetValue2) -> Boolean {
    override fun invoke(value: SheetValue2): Boolean {
        return true
    }
}
