package obfuscated

@SourceInfo
class ActionHandler5 : ActionHandler {
    // No action is handled here; every call fails.
    override suspend fun handle(action: Action): Any? {
        // Both branches throw the same exception, so the type check does not change the outcome.
        if (action is ResultAction) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
