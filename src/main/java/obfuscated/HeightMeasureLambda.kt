package obfuscated

@GeneratedMarker
public class HeightMeasureLambda protected constructor() : (LayoutScope) -> Unit {
    /**
     * Stored but never read by invoke.
     */
    internal var heightInlined: Float = 0f

    override fun invoke(layoutScope: LayoutScope) {
        // Intentionally does nothing with the scope.
    }
}
