/*
 * Asks the controller's optional selection suggester for a range around a long-pressed selection
 * and applies it to the target selectable when it differs. The three holders supply the text, the
 * current selection and the selectable id captured earlier. The new selection is written as the
 * only entry of the registrar's subselection state and then reported through onSelectionChange.
 */
package obfuscated

internal suspend fun SelectionController.suggestSelectionForLongPress(
    textInSelectable: AtomicCounters.ModifierNodeHolder<CharSequence>,
    selectionInSelectable: AtomicCounters.ModifierNodeHolder<TextSpanRange>,
    targetSelectableId: AtomicCounters.Ref
) {
    val suggester = selectionSuggester
    // With no suggester, or with a null suggestion, the function returns without any change.
    val suggestion = if (suggester == null) {
        null
    } else {
        suggester.suggest(textInSelectable.element, selectionInSelectable.element.packed)
    }
    if (suggestion != null) {
        val range = suggestion.packed
        // 如果选择没有改变，就不更新
        if (!TextSpanRange.isSame(range, selectionInSelectable.element)) {
            val selectable = registrar.selectableMap.get(targetSelectableId.element) as Selectable?
            if (selectable != null && selectable.getText() === textInSelectable.element) {
                val layoutResult = selectable.getTextLayoutResult() ?: return
                // 高 32 位为起点，低 32 位为终点
                val start = (range shr 32).toInt()
                // For example, a packed value of 0x0000000500000009 gives start 5 and end 9.
                val end = (range and 0xffffffffL).toInt()
                val selection = SelectionInfo(
                    SelectionInfo.Anchor(TextDirections.forOffset(layoutResult, start), start, targetSelectableId.element),
                    SelectionInfo.Anchor(TextDirections.forOffset(layoutResult, end), end, targetSelectableId.element),
                    false
                )
                // A new map holds only this one entry, so the subselections of any other
                // selectables are replaced, not merged.
                val subselections = LongKeyedMap<SelectionInfo>(null)
                subselections.put(targetSelectableId.element, selection)
                (registrar.subselectionsState as SnapshotStateValue).setValue(subselections)
                onSelectionChange.invoke(selection)
                previousSelectionLayout = null
            }
        }
    }
}
