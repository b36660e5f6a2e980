package obfuscated

// Remembers this scope on the logic and runs the block in the logic's nested scroll scope.
internal suspend fun FloatTransform.scrollBlock(
    logic: ScrollingLogic,
    block: suspend (TimeFieldAdapter) -> Unit
) {
    // Set before the block runs, so it is current for the block's whole duration.
    logic.latestScrollScope = this
    val nestedScope = logic.nestedScrollScope
    block(nestedScope)
}
