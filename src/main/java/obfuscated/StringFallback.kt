package obfuscated

/** A text from the server, or the fallback where the server sent none. */
object StringFallback {
    fun orFallback(value: String?, fallback: () -> String): String =
        if (value.isNullOrBlank()) fallback() else value
}
