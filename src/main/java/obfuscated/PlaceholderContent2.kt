package obfuscated

/**
 * Throws for every index, so no grid that requests spans can use it.
 */
public class PlaceholderSpan : ItemSpanProvider<GridSpanScope, Int, GridSpan> {
    // Always throws; no span is ever produced here.
    override fun invoke(scope: GridSpanScope, index: Int): GridSpan {
        throw NullPointerException()
    }
}
