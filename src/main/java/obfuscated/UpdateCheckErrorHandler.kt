package obfuscated

/**
 * Logs [t] and emits [DeepLinkRepository.DeepLinkResult.Failure] in its place.
 */
internal suspend fun ValueSink<in DeepLinkRepository.DeepLinkResult>.UpdateCheckErrorHandler(t: Throwable) {
    // Logging happens before emit, so the throwable is recorded even if emit suspends or throws.
    // Failure carries none of t's details.
    AppLogger.instance.log(t)
    val result = DeepLinkRepository.DeepLinkResult.Failure
    emit(result)
}
