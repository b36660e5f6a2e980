package obfuscated

internal class CheckboxStateCollector<T>(
    private val switchStyle: SwitchStyle,
) : ValueSink<MultiSelect.State> {

    override suspend fun emit(value: MultiSelect.State) {
        // Throws if the item is not a SelectableOption. A null view holder skips both the checked
        // and the enabled updates.
        val contains = value.selected.contains(element = (switchStyle.item as SelectableOption).id)
        (switchStyle.view as CheckBoxOption.Holder?)?.setChecked(contains)
        // Unchecked options stay enabled only while the selection limit is not reached
        val enabled = value.enabled && (value.selected.size < value.maxSelected || contains)
        (switchStyle.view as CheckBoxOption.Holder?)?.setEnabled(enabled)
    }
}
