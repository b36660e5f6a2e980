package obfuscated

/**
 * Callers awaiting invoke never resume normally and must handle the exception.
 */
internal class ModalSheetShowCollector(private val sheetState: ModalBottomSheetState) {
    // Always fails with a NullPointerException
    suspend operator fun invoke(): Unit = throw NullPointerException()
}
