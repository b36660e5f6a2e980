package obfuscated

/** Callback that ignores its argument and refreshes the owner. */
internal fun Refreshable.refreshCallback(): (RefreshTrigger) -> Any? = {
    refresh()
    null
}
