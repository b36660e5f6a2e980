/*
 * Derives text and flags from a qm7 node by reading entries through fm7.a with wm7 keys.
 * describeState builds a localized string from an explicit value, a toggle, a selection, progress
 * and an empty-field check, in that order. shouldShowHint combines describeState, resolveError and
 * hasSelectionChange into one decision. findAncestor walks the chain of N() parents.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R
import kotlin.jvm.functions.Function1

fun isNotSet(qm: qm7): Boolean =
    !qm.k().a.b(wm7.j_2)

fun shouldShowHint(qm: qm7, resources: Resources): Boolean {
    val d = qm.d
    val lines = fm7.a(d, wm7.b_4)?.firstOrNull() != null
    val hasError = resolveError(qm) != null
    val percent = describeState(qm, resources)
    val percent2 = percent != null
    val selection = hasSelectionChange(qm)
    // Returns false whenever vm7.c(qm) is true. Otherwise it returns true if qm.d.c holds, or if
    // qm.n() holds and at least one of the four signals is present. It computes describeState in
    // full only to test whether the result is non-null.
    return !vm7.c(qm) &&
            (qm.d.c || (qm.n() && (lines || hasError || percent2 || selection)))
}

fun hasSelectionChange(qm: qm7): Boolean {
    val d = qm.d
    val toggleState = fm7.a(d, wm7.J)
    val onValueChangedAction = fm7.a(d, wm7.y)

    val hasToggleState = toggleState != null
    // A selected value counts only when the value-change action's a is not LW6.f. A toggle state
    // counts whatever the action is.
    val hasSelectedButIsNotCheckbox =
        fm7.a(d, wm7.I) != null && onValueChangedAction?.a != LW6.f

    return hasSelectedButIsNotCheckbox || hasToggleState
}

fun describeState(
    qm: qm7,
    resources: Resources,
): String? {
    // The toggle, selection and progress steps fill in text only while this is still null, so a
    // value already stored under wm7.c_3 is kept.
    var resultValue: String? = fm7.a(qm.d, wm7.c_3)

    // ToggleableState
    val d1 = qm.d
    val toggleState = fm7.a(d1, wm7.J)
    val onValueChangedAction = fm7.a(d1, wm7.y)

    when (toggleState) {
        // On and Off get text only when the action's a is LW6.d, whereas Indeterminate gets text
        // whatever the action is.
        XH8.On -> if (onValueChangedAction?.a == LW6.d && resultValue == null) {
            resultValue = resources.getString(R.string.state_on)
        }

        XH8.Off -> if (onValueChangedAction?.a == LW6.d && resultValue == null) {
            resultValue = resources.getString(R.string.state_off)
        }

        XH8.Indeterminate -> if (resultValue == null) {
            resultValue = resources.getString(R.string.indeterminate)
        }

        null -> {}
    }

    // Selectable
    val selected = fm7.a(d1, wm7.I)
    if (selected != null && onValueChangedAction?.a != LW6.f && resultValue == null) {
        resultValue = if (selected) {
            resources.getString(R.string.selected)
        }
        else {
            resources.getString(R.string.not_selected)
        }
    }

    // Progress
    val progressBar = fm7.a(d1, wm7.d_3)
    if (progressBar != null) {
        if (progressBar === Vm6.e) {
            if (resultValue == null) {
                resultValue = resources.getString(R.string.in_progress)
            }
        }
        else if (resultValue == null) {
            val current = progressBar.a
            val range = progressBar.b

            // A zero-width range gives 0 here, so the division below never divides by zero.
            var fraction = if (range.endInclusive - range.start == 0f) {
                0f
            }
            else {
                (current - range.start) / (range.endInclusive - range.start)
            }

            // Correct it just if needed
            if (fraction < 0) {
                fraction = 0f
            }

            if (fraction > 1) {
                fraction = 1f
            }

            val percent = if (fraction == 0f) {
                0
            }
            else if (fraction == 1f) {
                100
            }
            else {
                // The coercion keeps partial progress away from the two ends. For a range of 0 to
                // 1, a value of 0.004 rounds to 0 but shows 1, and 0.996 rounds to 100 but shows
                // 99. Only exact bounds show 0 or 100.
                Math.round(fraction * 100).coerceIn(1, 99)
            }

            resultValue = resources.getString(R.string.template_percent, percent)
        }
    }

    // Empty Field
    if (d1.a.b(wm7.F)) {
        val d2 = qm7(qm.a, true, qm.c, d1).k()

        val list = fm7.a(d2, wm7.b_4)
        val generatedHint = list.isNullOrEmpty()

        val childList = fm7.a(d2, wm7.B)
        val generatedLabel = childList.isNullOrEmpty()

        val fieldText = fm7.a(d2, wm7.F)
        val isEmpty = fieldText.isNullOrEmpty()

        // The empty text is used only when the wm7.b_4 list, the wm7.B list and the wm7.F text are
        // all null or empty.
        resultValue = if (generatedHint && generatedLabel && isEmpty) {
            resources.getString(R.string.state_empty)
        }
        else {
            null
        }
    }

    return resultValue
}

/**
 * Prefers the wm7.F entry and falls back to the first element of the wm7.B list. It returns null
 * when neither is present or when that list is empty.
 */
fun resolveError(
    qm: qm7,
): Zt? =
    fm7.a(qm.d, wm7.F)
        ?: fm7.a(qm.d, wm7.B)?.firstOrNull()

/**
 * The search starts at the receiver's N() parent, never at the receiver itself. It returns the
 * nearest match, or null once N() returns null.
 */
fun kg4.findAncestor(predicate: Function1<kg4, Boolean>): kg4? {
    var currentParent = N()
    while (currentParent != null) {
        if (predicate(currentParent)) {
            return currentParent
        }
        currentParent = currentParent.N()
    }
    return null
}
