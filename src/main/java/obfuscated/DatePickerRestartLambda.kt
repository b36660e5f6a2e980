/*
 * Restartable body for a date picker composable. Each invoke recomputes per-parameter change bits
 * from the captured flags, resolves defaulted arguments, and builds the title, headline, mode
 * toggle and calendar slots before passing them to TO1.a. Each parameter owns a 3-bit group
 * starting at bit 1: state 0x6, modifier 0x30, formatter 0x180, title 0xc00, headline 0x6000,
 * toggle 0x30000 and colors 0x180000. defaultFlags holds one bit per parameter, from 0x1 to 0x40.
 * Afterwards, if a0() yields a scope, a new instance holding the resolved arguments and the flags
 * is stored in its d field.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class DatePickerRestartLambda(
    private val state: VO1,
    private val modifier: Modifier,
    private val dateFormatter: mN1,
    private val title: oi3<Composer, Int, S19>?,
    private val headline: oi3<Composer, Int, S19>?,
    private val showModeToggle: Boolean,
    private val colors: aN1,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : oi3<Composer, Int, S19> {

    override fun invoke(composer: Composer, changed: Int): S19 {
        var modifier = modifier
        var dateFormatter = dateFormatter
        var title = title
        var headline = headline
        var showModeToggle = showModeToggle
        var colors = colors
        val changed0 = SE6.a(changedFlags or 1)
        val defaults = defaultFlags

        TO1.a_4

        val startedComposer = composer.r(809701813)

        // Compose "changed" bits per parameter; defaulted parameters count as static
        var dirty = if ((defaults and 0x1) != 0) {
            // When the caller left state's bits at zero, startedComposer.N(state) picks 0x4 if it
            // returns true and 0x2 if it returns false. Nonzero caller bits are kept as they are.
            changed0 or 0x6
        } else if ((changed0 and 0x6) == 0) {
            (if (startedComposer.N(state)) 0x4 else 0x2) or changed0
        } else changed0

        val defaultModifier = defaults and 0x2
        if (defaultModifier != 0) {
            dirty = dirty or 0x30
        } else if ((changed0 and 0x30) == 0) {
            dirty = dirty or (if (startedComposer.N(modifier)) 0x20 else 0x10)
        }

        // The formatter group checks bit 0x200 of the caller flags to choose between N and n, and
        // a defaulted formatter always gets 0x80 here.
        if ((changed0 and 0x180) == 0) {
            dirty = dirty or (if ((defaults and 0x4) == 0 &&
                (if ((changed0 and 0x200) == 0) startedComposer.N(dateFormatter) else startedComposer.n(dateFormatter))
            ) 0x100 else 0x80)
        }

        val defaultTitle = defaults and 0x8
        if (defaultTitle != 0) {
            dirty = dirty or 0xc00
        } else if ((changed0 and 0xc00) == 0) {
            dirty = dirty or (if (startedComposer.n(title)) 0x800 else 0x400)
        }

        val defaultHeadline = defaults and 0x10
        if (defaultHeadline != 0) {
            dirty = dirty or 0x6000
        } else if ((changed0 and 0x6000) == 0) {
            dirty = dirty or (if (startedComposer.n(headline)) 0x4000 else 0x2000)
        }

        val defaultShowModeToggle = defaults and 0x20
        // The default test is inverted compared with the other groups, but the outcome matches: a
        // defaulted toggle gets 0x30000, and otherwise e(showModeToggle) picks 0x20000 or 0x10000.
        if (defaultShowModeToggle == 0) {
            if ((changed0 and 0x30000) == 0) {
                dirty = dirty or (if (startedComposer.e(showModeToggle)) 0x20000 else 0x10000)
            }
        } else {
            dirty = dirty or 0x30000
        }

        if ((changed0 and 0x180000) == 0) {
            // A defaulted colors argument always gets 0x80000 here.
            dirty = dirty or (if ((defaults and 0x40) == 0 && startedComposer.N(colors)) 0x100000 else 0x80000)
        }

        // The mask keeps bit 0 and the lower bit of each group. A match with 0x92492 means bit 0
        // is clear and every group holds 0x2 or 0x6, never 0x4; for example, state marked 0x4
        // fails the match and the full branch runs. The short path that calls only y() is taken
        // only when u() also returns true.
        if ((dirty and 0x92493) == 0x92492 && startedComposer.u()) {
            startedComposer.y()
        } else {
            startedComposer.z0()
            // With bit 0 set and g0() false, the captured arguments are kept, and the formatter
            // and colors bits are cleared only when those arguments are defaulted.
            if ((changed0 and 0x1) != 0 && !startedComposer.g0()) {
                startedComposer.y()
                if ((defaults and 0x4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
            } else {
                // Otherwise each defaulted argument is replaced: Modifier for modifier, content
                // lambdas built over state for title and headline, true for the toggle, and bN1.c
                // for colors.
                if (defaultModifier != 0) {
                    modifier = Modifier
                }
                if ((defaults and 0x4) != 0) {
                    // The formatter is taken from h() unless it is the Composer.a.b sentinel, in
                    // which case bN1.d builds one and H receives it.
                    var formatter = startedComposer.h()
                    if (formatter === Composer.a.b) {
                        formatter = bN1.d(bN1.a_4)
                        startedComposer.H(formatter)
                    }
                    dateFormatter = formatter as mN1
                    dirty = dirty and 0x380.inv()
                }
                if (defaultTitle != 0) {
                    title = H81.c(-1504998463, startedComposer, DateFieldTitleContent(state))
                }
                if (defaultHeadline != 0) {
                    headline = H81.c(-1780043561, startedComposer, DateFieldContent(state, dateFormatter))
                }
                showModeToggle = if (defaultShowModeToggle != 0) true else showModeToggle
                if ((defaults and 0x40) != 0) {
                    colors = bN1.c(startedComposer)
                    dirty = dirty and 0x380000.inv()
                }
            }
            startedComposer.Z()

            val locale = nv0.a(startedComposer)
            // When N(locale) returns true, the model is always rebuilt from the locale; otherwise
            // it is built only when h() returns the sentinel.
            val localeChanged = startedComposer.N(locale)
            var value = startedComposer.h()
            if (!localeChanged) {
                if (value === Composer.a.b) {
                    value = sv0.a(locale)
                    startedComposer.H(value)
                }
            } else {
                value = sv0.a(locale)
                startedComposer.H(value)
            }
            val model = value as pv0

            startedComposer.O(255587712)
            // The mode toggle lambda exists only when showModeToggle is true, and it is built
            // between the O and Y(false) calls.
            val modeToggle = if (showModeToggle) {
                H81.c(1982226759, startedComposer, StateContentLambda(state))
            } else null
            startedComposer.Y(false)

            val hz = FY8.a(UO1.r, startedComposer)

            val calendar = H81.c(
                -1840727866,
                startedComposer,
                CalendarPanelContent(state, model, dateFormatter, colors)
            )
            // The flags for TO1.a move groups into its own parameter positions. (dirty shr 3) and
            // 0xe moves modifier's 0x30 to 0x6, and shifting by 6 moves title 0xc00 to 0x30,
            // headline 0x6000 to 0x180 and colors 0x180000 to 0x6000. 0xd80000 fixes the groups at
            // 0x180000 and 0xc00000, where UO1.p and calendar sit, and modeToggle and hz get no
            // bits.
            val shifted = dirty shr 6

            TO1.a(
                modifier,
                title,
                headline,
                modeToggle,
                colors,
                hz,
                UO1.p,
                calendar,
                startedComposer,
                ((dirty shr 3) and 0xe) or 0xd80000 or (shifted and 0x70) or
                        (shifted and 0x380) or (shifted and 0xe000)
            )
        }

        // The stored instance carries the arguments as resolved in this run, together with
        // changed0 and the original defaults mask.
        startedComposer.a0()?.let { scope ->
            scope.d = DatePickerRestartLambda(
                state,
                modifier,
                dateFormatter,
                title,
                headline,
                showModeToggle,
                colors,
                changed0,
                defaults
            )
        }
        return S19.a
    }
}
