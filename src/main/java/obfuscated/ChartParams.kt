/*
 * Describes a vector image (name, default size, viewport, a tree of groups and paths, tint and
 * mirroring) and builds it with a single-use Builder. The Builder keeps a stack of open groups
 * whose bottom entry is the root. addGroup pushes a group, addPath appends to the group on top,
 * and popGroup freezes the top group into a VectorGroup inside its parent. build closes every
 * group still open, wraps the root and locks the builder. Every instance also takes a uniqueId
 * from a counter shared by all instances, and equals and hashCode ignore that id.
 */
package obfuscated

import androidx.compose.ui.graphics.BlendMode

@ImmutableType
class ChartParams(

    val name: String,

    val defaultWidth: Dimens,
    val defaultHeight: Dimens,

    val viewportWidth: Float,
    val viewportHeight: Float,

    val root: VectorGroup,

    val tintColor: BackTitleButton,
    val tintBlendMode: BlendMode,

    val autoMirror: Boolean

) {

    /**
     * Post-increment under the shared lock, so the first instance gets 0 and concurrent
     * constructions never get the same value; because equals skips this field, two equal images
     * still carry different ids.
     */
    val uniqueId: Int = synchronized(lock) {
        idCounter++
    }

    /**
     * Compares every constructor property, so two builders fed identical calls produce equal
     * results even though their uniqueId values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is ChartParams &&
                name == other.name &&
                defaultWidth == other.defaultWidth &&
                defaultHeight == other.defaultHeight &&
                viewportWidth == other.viewportWidth &&
                viewportHeight == other.viewportHeight &&
                root == other.root &&
                tintColor == other.tintColor &&
                tintBlendMode == other.tintBlendMode &&
                autoMirror == other.autoMirror
    }

    /**
     * Folds the same fields that equals compares, in the same order, with the usual multiplier of
     * 31, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultWidth.hashCode()
        result = 31 * result + defaultHeight.hashCode()
        result = 31 * result + viewportWidth.hashCode()
        result = 31 * result + viewportHeight.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + tintColor.hashCode()
        result = 31 * result + tintBlendMode.hashCode()
        return 31 * result + autoMirror.hashCode()
    }

    /**
     * Collects paths and groups in call order and turns them into one ChartParams; after build,
     * any further call fails in ensureNotBuilt.
     */
    @DataClass
    class Builder(
        name: String = "",
        defaultWidth: Dimens,
        defaultHeight: Dimens,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: BackTitleButton = BackTitleButton.Unspecified,
        tintBlendMode: BlendMode = BlendMode.SrcIn,
        autoMirror: Boolean = false
    ) {

        private val name = name

        private val defaultWidth = defaultWidth

        private val defaultHeight = defaultHeight

        private val viewportWidth = viewportWidth

        private val viewportHeight = viewportHeight

        private val tintColor = tintColor

        private val tintBlendMode = tintBlendMode

        private val autoMirror = autoMirror

        /**
         * Implicit top-level group with identity transforms; build turns it into ChartParams.root.
         */
        private val root = GroupNode()

        /**
         * Stack of groups still open; index 0 is always the root, and the last entry receives new
         * paths.
         */
        private val paths = mutableListOf(root)

        /**
         * Set only after build has constructed its result, which makes the builder single use.
         */
        private var built = false

        /**
         * Appends one styled path to whatever group is open now, so a path added between addGroup
         * and popGroup lands inside that group and sibling order follows call order.
         */
        fun addPath(
            fillAlpha: Float,
            strokeAlpha: Float,
            strokeLineWidth: Float,
            strokeLineMiter: Float,
            trimPathStart: Float,
            trimPathEnd: Float,
            trimPathOffset: Float,

            strokeLineCap: Int,

            strokeLineJoin: Int,

            pathFillType: Int,

            name: String,

            pathData: List<PatternComponent>,

            fill: PaintBrush?,

            stroke: PaintBrush?
        ) {
            ensureNotBuilt()
            getCurrentGroup().children.add(
                StyleConfig(
                    name = name,
                    pathData = pathData,
                    pathFillType = pathFillType,
                    fill = fill,
                    fillAlpha = fillAlpha,
                    stroke = stroke,
                    strokeAlpha = strokeAlpha,
                    strokeLineWidth = strokeLineWidth,
                    strokeLineCap = strokeLineCap,
                    strokeLineJoin = strokeLineJoin,
                    strokeLineMiter = strokeLineMiter,
                    trimPathStart = trimPathStart,
                    trimPathEnd = trimPathEnd,
                    trimPathOffset = trimPathOffset
                )
            )
        }

        /**
         * Only pushes the new group onto the stack; it is not attached to its parent until
         * popGroup or build closes it, so paths added until then go into it.
         */
        fun addGroup(
            name: String,
            rotation: Float,
            pivotX: Float,
            pivotY: Float,
            scaleX: Float,
            scaleY: Float,
            translateX: Float,
            translateY: Float,
            clipPathData: List<PatternComponent>
        ) {
            ensureNotBuilt()
            GroupNode(
                name = name,
                rotation = rotation,
                pivotX = pivotX,
                pivotY = pivotY,
                scaleX = scaleX,
                scaleY = scaleY,
                translateX = translateX,
                translateY = translateY,
                clipPathData = clipPathData
            ).also { group ->
                paths.add(group)
            }
        }

        /**
         * Precondition: a matching addGroup is still open, because with only the root left the
         * stack becomes empty and getCurrentGroup reads index -1.
         */
        fun popGroup() {
            ensureNotBuilt()

            // Removing first makes getCurrentGroup return the parent, which then receives the
            // frozen child after any paths already added to it.
            val child = paths.removeAt(paths.size - 1)
            val group = getCurrentGroup()
            group.children.add(
                VectorGroup(
                    child.name,
                    child.rotation,
                    child.pivotX,
                    child.pivotY,
                    child.scaleX,
                    child.scaleY,
                    child.translateX,
                    child.translateY,
                    child.clipPathData,
                    child.children
                )
            )
        }

        /**
         * For example, two addGroup calls and one popGroup leave three entries, so the loop pops
         * twice: the inner group goes into the outer one, and the outer one goes into the root.
         */
        fun build(): ChartParams {
            ensureNotBuilt()

            while (paths.size > 1) {
                popGroup()
            }

            val node = root
            return ChartParams(
                name = name,
                defaultWidth = defaultWidth,
                defaultHeight = defaultHeight,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                root = with(node) {
                    // The root itself never passes through popGroup, so it is converted here with
                    // its own defaults and accumulated children.
                    VectorGroup(
                        name,
                        rotation,
                        pivotX,
                        pivotY,
                        scaleX,
                        scaleY,
                        translateX,
                        translateY,
                        clipPathData,
                        children
                    )
                },
                tintColor = tintColor,
                tintBlendMode = tintBlendMode,
                autoMirror = autoMirror
            ).also { built = true }
        }

        /**
         * Runs first in every mutating method and in build, so a finished builder rejects further
         * changes.
         */
        private fun ensureNotBuilt() {
            if (built) {
                Stack2.check("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
            }
        }

        /**
         * Shorthand for a fill-only path: no stroke, both alphas 1, width and miter 1, cap and
         * join 0, untrimmed (start 0, end 1, offset 0) and an empty name.
         */
        fun addDefaultPath(pathData: ArrayList<PatternComponent>, fill: SolidPaintBrush?, pathFillType: Int) {
            addPath(
                pathData = pathData,
                pathFillType = pathFillType,
                name = "",
                fill = fill,
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = 0,
                strokeLineJoin = 0,
                strokeLineMiter = 1f,
                trimPathStart = 0f,
                trimPathEnd = 1f,
                trimPathOffset = 0f
            )
        }

        /**
         * Top of the stack, meaning the innermost group that is still open.
         */
        private fun getCurrentGroup(): GroupNode {
            return paths[paths.size - 1]
        }

        /**
         * Mutable group that is still being filled; its transform defaults (scale 1, rotation and
         * translation 0) leave the content unchanged.
         */
        class GroupNode(
            val name: String = "",
            val rotation: Float = 0f,
            val pivotX: Float = 0f,
            val pivotY: Float = 0f,
            val scaleX: Float = 1f,
            val scaleY: Float = 1f,
            val translateX: Float = 0f,
            val translateY: Float = 0f,
            val clipPathData: List<PatternComponent> = EmptyClipPath
        ) {
            /**
             * Holds both StyleConfig paths and frozen VectorGroup children, hence the element type
             * Any.
             */
            val children = ArrayList<Any>()
        }
    }

    companion object {
        /**
         * Shared by all instances and read and written only inside synchronized(lock).
         */
        private var idCounter = 0

        /**
         * The companion object itself acts as the monitor that serialises id assignment.
         */
        private val lock: Any = this
    }
}
