package obfuscated

class IntCallback : Function1<Int, Any> {
    override fun invoke(value: Int): Any {
        throw NullPointerException()
    }
}
