package obfuscated

import androidx.compose.ui.Modifier

/** Node that records whether it is attached; prints as `<tail>`. */
class `TailModifierNode` : Modifier.d() {
    var isAttached = false

    init {
        // A kind mask of zero means this node matches no capability searches.
        d_3 = 0
    }

    override fun r2() {
        // Called on attach; the flag mirrors the attached state until detach clears it.
        isAttached = true
    }

    override fun s2() {
        isAttached = false
    }

    override fun toString(): String = "<tail>"
}
