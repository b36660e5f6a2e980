/*
 * Vector group node holding a name, rotation, pivot, scale and translation values, clip path data
 * and child nodes, all read-only. equals and hashCode cover all ten fields. Iteration is delegated
 * to VectorGroupIterator.
 */
package obfuscated

@FloatPairAnnotation
public class VectorGroup(
    public val name: String,
    public val rotation: Float,
    public val pivotX: Float,
    public val pivotY: Float,
    public val scaleX: Float,
    public val scaleY: Float,
    public val translationX: Float,
    public val translationY: Float,
    public val clipPathData: List<Any>,
    public val children: List<VectorNode>
) : VectorNode(), Iterable<VectorNode>, VectorNodeContainer {

    /**
     * The no-arg form uses an empty name, zero rotation, pivot and translation, unit scale,
     * VectorDefaults.emptyPath as the clip and no children.
     */
    public constructor() : this(
        name = "",
        rotation = 0f,
        pivotX = 0f,
        pivotY = 0f,
        scaleX = 1f,
        scaleY = 1f,
        translationX = 0f,
        translationY = 0f,
        clipPathData = VectorDefaults.emptyPath,
        children = emptyList()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is VectorGroup) {
            if (name != other.name) {
                return false
            }
            // Float fields use IEEE ==, so a group with a NaN field compares equal only through
            // the identity check above.
            if (rotation == other.rotation && pivotX == other.pivotX && pivotY == other.pivotY &&
                scaleX == other.scaleX && scaleY == other.scaleY &&
                translationX == other.translationX && translationY == other.translationY
            ) {
                // The list comparisons go element by element through each entry's own equals, so
                // child groups are compared field by field as well.
                if (clipPathData != other.clipPathData) {
                    return false
                }
                if (children != other.children) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Each field's hash is added to result, which is then multiplied by 31; children are added
        // last with no final multiply. If only name has a nonzero hash h, the result is h times 31
        // to the ninth power, wrapping on Int overflow.
        var result = name.hashCode() * 31
        result = (result + rotation.hashCode()) * 31
        result = (result + pivotX.hashCode()) * 31
        result = (result + pivotY.hashCode()) * 31
        result = (result + scaleX.hashCode()) * 31
        result = (result + scaleY.hashCode()) * 31
        result = (result + translationX.hashCode()) * 31
        result = (result + translationY.hashCode()) * 31
        result = (clipPathData.hashCode() + result) * 31
        return children.hashCode() + result
    }

    /**
     * Each call returns a new VectorGroupIterator over this group.
     */
    override fun iterator(): Iterator<VectorNode> = VectorGroupIterator(this)
}
