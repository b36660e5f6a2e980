/*
 * Reformats a text field as a dotted date after every edit: afterTextChanged keeps only the
 * digits, puts dots after the second and fourth digit, cuts the result to ten characters and
 * writes it back only when it differs. lastText carries the previous output from one call to the
 * next.
 */
package obfuscated

import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.TextWatcher

@Keep2
class DateMaskWatcher : TextWatcher {

    /**
     * Mask indexes that are not '#', here 2 and 5; inserting in that order works because the first
     * dot shifts later digits into place, e.g. 12052024 gives 12.052024, then 12.05.2024, and 12
     * alone gives 12. with a trailing dot.
     */
    private val separatorPositions = "##.##.####"
        .indices
        .filter { "##.##.####"[it] != '#' }
    private var lastText = ""
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
    override fun afterTextChanged(editable: Editable) {
        val original: String = editable.toString()
        val builder = SpannableStringBuilder(original.replace("[^0-9]".toRegex(), ""))

        // A separator was just removed: drop the digit in front of it as well
        if (lastText.endsWith(".") && lastText.startsWith(original) && lastText.length == original.length + 1) {
            // Otherwise the dot would be inserted again and backspace would do nothing: 12. edited
            // to 12 ends as 1.
            builder.delete(builder.lastIndex, (builder.lastIndex + 1))
        }

        separatorPositions.forEach { position ->
            if (builder.length >= position) builder.insert(position, ".")
        }


        val input = if (builder.toString().length >= 10) {
            builder.toString().substring(0, 10)
        } else {
            builder.toString()
        }

        // Writing back fires this watcher again, but formatting its own output gives the same
        // text, so the nested call writes nothing.
        if (input != editable.toString()) {
            editable.clear()
            val theBuilder: SpannableStringBuilder = SpannableStringBuilder(input)
            Selection.selectAll(theBuilder)
            editable.append(theBuilder)
        }
        lastText = input
    }
}
