/*
 * Derives window inset values for a node from its resolved semantics state. applyWindowInsets
 * first applies all-zero inset arguments when Positioning is set. Then, if the layer child carries
 * Overlay, it gathers the visible nodes returned by collectNodesOf for that child and counts those
 * shallower than the node. hasPositiveSpan then decides which side receives that count.
 * hasPositiveSpan compares the summed horizontal and vertical gaps between consecutive nodes'
 * packed span values.
 */
@file:AnnotationD

package obfuscated

import kotlin.math.abs

/**
 * 检查是否有正向 span
 */
fun hasPositiveSpan(localBoundsList: ArrayList<ModifierNodeChain>): Boolean {
    // With fewer than two nodes there are no gaps to compare, so the result defaults to true.
    if (localBoundsList.size < 2) return true

    // 计算相邻两个元素之间的横向和纵向距离
    val spans = localBoundsList.zipWithNext { a, b ->
        val dx = abs(
            Float.fromBits((a.getParentBounds().getSpan() shr 32).toInt()) -
                Float.fromBits((b.getParentBounds().getSpan() shr 32).toInt())
        )
        // This unpacks the same way as dx but from the low 32 bits of each span, giving the
        // vertical gap.
        val dy = abs(
            Float.fromBits((a.getParentBounds().getSpan() and 0xffffffffL).toInt()) -
                Float.fromBits((b.getParentBounds().getSpan() and 0xffffffffL).toInt())
        )
        // Both absolute gaps are repacked into one long with the same high/low layout, so the
        // pairs can be accumulated with plus.
        PackedOffset((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
    }

    // 累加所有距离
    val total = if (spans.size == 1) {
        spans.first().packedValue
    } else {
        spans.reduce { acc, span -> acc + span }.packedValue
    }

    // 纵向距离之和小于横向距离之和时返回 true
    val totalX = Float.fromBits((total shr 32).toInt())
    // For example, spans (0,0) and (10,3) give gaps of 10 and 3, and 3 < 10 returns true; equal
    // totals return false.
    return Float.fromBits((total and 0xffffffffL).toInt()) < totalX
}

/**
 * 检查是否有叠加层
 */
fun hasOverlayLayer(localBounds: ModifierNodeChain): Boolean {
    // Returns true when either Span or Overlay has a non-null value in the resolved state.
    return localBounds.getResolvedState().get(SemanticsKeys.Span) != null ||
        localBounds.getResolvedState().get(SemanticsKeys.Overlay) != null
}

/**
 * 应用窗口插边
 */
fun applyWindowInsets(insets: WindowInsetsBuilder, localBounds: ModifierNodeChain) {
    localBounds.apply {
        // === 步骤 1：获取当前节点解析后的状态 ===
        val resolvedState = getResolvedState()

        // === 步骤 2：检查是否需要定位 ===
        val positioning = resolvedState.get(SemanticsKeys.Positioning)
        // This check is independent of the overlay branch below, so both inset calls can happen;
        // Visible falls back to false when it is absent.
        if (positioning != null) {
            insets.apply(
                WindowInsets.create(
                    0,
                    0,
                    0,
                    0,
                    false,
                    getResolvedState().get(SemanticsKeys.Visible) { false },
                )
            )
        }

        // === 步骤 3：检查节点是否带有叠加层 ===
        val firstChild = getLayerBounds()
        if (firstChild != null && firstChild.getResolvedState().get(SemanticsKeys.Overlay) != null) {
            val span = firstChild.getResolvedState().get(SemanticsKeys.Span)
            // Processing continues only when the layer has no Span or both of its components are
            // non-negative; a negative component skips the rest.
            if (span == null || span.componentA >= 0 && span.componentB >= 0) {
                if (getResolvedState().contains(SemanticsKeys.Visible)) {
                    // === 步骤 4：收集所有需要检查的子节点 ===
                    val visibleChildren = ArrayList<ModifierNodeChain>()
                    // Only visible nodes whose layout depth is less than this node's depth are
                    // counted here.
                    var leftCount = 0

                    ModifierNodeChain.collectNodesOf(4, firstChild).forEach { child ->
                        if (child.getResolvedState().contains(SemanticsKeys.Visible)) {
                            visibleChildren.add(child)

                            // === 步骤 5：统计深度小于当前节点的子节点数量 ===
                            if (child.layoutNode.getDepth() < layoutNode.getDepth()) {
                                leftCount++
                            }
                        }
                    }

                    // === 步骤 6：如果有子节点，计算并应用窗口插边 ===
                    if (visibleChildren.isNotEmpty()) {
                        // The direction test runs over every visible node, not just the ones that
                        // were counted.
                        val isRightSide = hasPositiveSpan(visibleChildren)
                        val left = if (isRightSide) 0 else leftCount
                        // For example, a leftCount of 2 with mainly horizontal gaps gives left 0
                        // and right 2; otherwise it gives left 2 and right 0.
                        val right = if (isRightSide) leftCount else 0

                        insets.apply(
                            WindowInsets.create(
                                left, 1, right, 1,
                                false,
                                getResolvedState().get(SemanticsKeys.Visible) { false }
                            )
                        )
                    }
                }
            }
        }
    }
}
