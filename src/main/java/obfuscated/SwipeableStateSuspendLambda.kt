package obfuscated

private suspend fun <T> TaskScope.invokeSuspend(value: Any?, swipeableState: SwipeStateHolder<T>) {
    // Updating the swipeable state always fails at this point
    throw NullPointerException()
}
