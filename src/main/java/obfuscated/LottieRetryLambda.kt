package obfuscated

/** Retry callback that never retries a failed load. */
internal val LottieRetryLambda: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
