package obfuscated

import androidx.compose.ui.Modifier

/**
 * 组合节点接口
 * 定义组合节点的属性设置方法
 */
@ExperimentalApi2
interface ComposeNode {
    /**
     * 设置布局方向
     * @param n 布局方向
     */
    fun setTextStyle(n: LayoutDirection)

    /**
     * 设置索引
     * @param n 索引值
     */
    fun setIndex(n: Int)

    /**
     * 设置密度
     * @param n 密度值
     */
    fun setState(n: Density)

    /**
     * 设置Cell
     * @param n Cell对象
     */
    fun setCell(n: FontFamilyResolver)

    /**
     * 设置修饰符
     * @param n 修饰符
     */
    fun setModifier(n: Modifier)

    /**
     * 设置监听器
     * @param n 监听器
     */
    fun setListener(n: RowMeasurePolicy)

    /**
     * 设置填充
     * @param n 填充对象
     */
    fun setPadding(n: ProcessorApi)

    /**
     * 组合节点的默认设置器对象
     * 用于创建LayoutNode并设置各项属性
     */
    companion object ScreenSetterDefaults {
        // LayoutNode 的默认工厂函数
        val defaultColor = LayoutNode.defaultFactory
        // 创建状态工厂函数
        val createStateFactory: () -> LayoutNode = { LayoutNode(2) }
        // 设置修饰符的Setter函数
        val setModifierSetter: (obfuscated.ComposeNode, Modifier) -> Unit = { obj, v -> obj.setModifier(v) }
        // 设置密度的Setter函数
        val setAutoUnitSetter: (obfuscated.ComposeNode, Density) -> Unit = { obj, v -> obj.setState(v) }
        // 设置填充的Setter函数
        val setPaddingSetter: (obfuscated.ComposeNode, ProcessorApi) -> Unit = { obj, v -> obj.setPadding(v) }
        // 设置监听器的Setter函数
        val setListenerSetter: (obfuscated.ComposeNode, RowMeasurePolicy) -> Unit = { obj, v -> obj.setListener(v) }
        // 设置布局方向的Setter函数
        val setStyleSetter: (obfuscated.ComposeNode, LayoutDirection) -> Unit = { obj, v -> obj.setTextStyle(v) }
        // 设置Cell的Setter函数
        val setCellSetter: (obfuscated.ComposeNode, FontFamilyResolver) -> Unit = { obj, v -> obj.setCell(v) }
        // 设置索引的Setter函数
        val setIndexSetter: (obfuscated.ComposeNode, Int) -> Unit = { obj, v -> obj.setIndex(v) }
    }
}
