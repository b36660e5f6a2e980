package obfuscated

class IntToObjectFunction : (Int) -> Any {
    override fun invoke(input: Int): Any {
        // No value is ever produced; every call fails.
        throw NullPointerException()
    }
}
