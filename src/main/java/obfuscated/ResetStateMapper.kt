package obfuscated

/** Returns a copy of the state with only [QuickPlay.QuickPlayState.isMirrored] cleared. */
internal val ResetStateMapper: (QuickPlay.QuickPlayState) -> QuickPlay.QuickPlayState = { input ->
    input.copy(isMirrored = false)
}
