package obfuscated

// Helper for onEvent invocations within coroutines
private fun onEventInvokeCoroutine(onEvent: (UiEvent) -> Unit): suspend () -> Unit {
    // Each call of the returned suspend function sends OnOpenGallery again; nothing is sent until
    // it is invoked.
    return { onEvent(UiEvent.OnOpenGallery) }
}
