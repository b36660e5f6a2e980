package obfuscated

// Maps each foreground flag to a single app state change and emits it downstream.
@AnnotationD
public class ForegroundStateMapper<T>(
    public val downstream: Flow2<List<AppState.Change>>,
) : Flow2<T> {
    override suspend fun emit(value: T) {
        val s = when {
            // value must be a non-null Boolean, or the cast throws; true maps to FOREGROUND.
            value as Boolean -> AppState.Change(AppVisibility.FOREGROUND)
            else -> AppState.Change(AppVisibility.BACKGROUND)
        }
        // Each flag is sent as a one-element list.
        downstream.emit(listOf(s))
    }
}
