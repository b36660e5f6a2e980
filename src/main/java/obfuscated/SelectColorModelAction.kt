package obfuscated

/**
 * 选择颜色模型的回调函数
 * 更新选中索引，再根据选中的索引切换颜色模型并触发回调
 * @property index 选择的索引
 * @property onColorModelChange 颜色模型变化回调
 * @property selectedIndex 选中索引状态
 */
private class SelectColorModelAction(
    private val index: Int,
    private val onColorModelChange: (ColorModel) -> Unit,
    private val selectedIndex: MutableValueState<Int>,
) : () -> Unit {
    /**
     * Index 0 selects HSL and 1 selects HSV; any other value, negatives included, falls to RGB.
     */
    override fun invoke() {
        // 更新选中索引状态
        selectedIndex.value = index
        // 根据索引确定颜色模型
        val model = when (selectedIndex.value) {
            0 -> ColorModel.HSL
            1 -> ColorModel.HSV
            else -> ColorModel.RGB
        }
        // 触发颜色模型变化回调
        onColorModelChange(model)
    }
}
