package obfuscated

internal suspend fun AwaitPointerEventScope.awaitSecondDown(firstUp: PointerEventHit): PointerEventHit {
    // Downs that arrive less than 40 ms after the first up are skipped
    val uptimeMillis = firstUp.timestamp + 40L;

    var change: PointerEventHit;
    // A timestamp equal to the cutoff passes: if firstUp was at 100, a down at 140 is returned.
    do {
        change = awaitFirstDown();
    } while (change.timestamp < uptimeMillis)

    return change
}
