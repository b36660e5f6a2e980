/*
 * Holds ten packed colors and, for a given enabled and pressed state, returns one of them as
 * remembered Compose state through rememberColorState. containerColor chooses among colorSeven to
 * colorTen and contentColor among colorThree to colorSix, while equals and hashCode cover all ten.
 */
package obfuscated

import androidx.compose.runtime.Composable

@FloatPairAnnotation
internal class ButtonColors2(
    @JvmField val colorOne: Long,
    @JvmField val colorTwo: Long,
    @JvmField val colorThree: Long,
    @JvmField val colorFour: Long,
    @JvmField val colorFive: Long,
    @JvmField val colorSix: Long,
    @JvmField val colorSeven: Long,
    @JvmField val colorEight: Long,
    @JvmField val colorNine: Long,
    @JvmField val colorTen: Long
) : ServiceMarker {
    /**
     * Enabled and pressed gives colorSeven, enabled alone gives colorEight, pressed while disabled
     * gives colorNine, and neither gives colorTen.
     */
    @Composable
    fun containerColor(enabled: Boolean, pressed: Boolean): MutableStateValue<*> {
        val b = if (enabled) {
            if (pressed) {
                this.colorSeven
            } else {
                this.colorEight
            }
        } else {
            if (pressed) {
                this.colorNine
            } else {
                this.colorTen
            }
        }
        return rememberColorState(b)
    }

    /**
     * Same two-flag choice over colorThree to colorSix; for example, enabled false and pressed
     * true returns state for colorFive.
     */
    @Composable
    fun contentColor(enabled: Boolean, pressed: Boolean): MutableStateValue<*> {
        val b = if (enabled) {
            if (pressed) {
                this.colorThree
            } else {
                this.colorFour
            }
        } else {
            if (pressed) {
                this.colorFive
            } else {
                this.colorSix
            }
        }
        return rememberColorState(b)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so a subclass instance never compares equal; the
        // colors are then checked in order and the first mismatch returns false.
        if (other == null || ButtonColors2::class.java != other.javaClass) {
            return false
        }
        other as ButtonColors2
        if (!ColorValue.valuesEqual(this.colorOne, other.colorOne)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorTwo, other.colorTwo)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorThree, other.colorThree)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorFour, other.colorFour)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorFive, other.colorFive)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorSix, other.colorSix)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorSeven, other.colorSeven)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorEight, other.colorEight)) {
            return false
        }
        if (!ColorValue.valuesEqual(this.colorNine, other.colorNine)) {
            return false
        }
        return ColorValue.valuesEqual(this.colorTen, other.colorTen)
    }

    override fun hashCode(): Int {
        val colorCompanion = ColorValue.Companion
        val helperCompanion = HashHelper.Companion
        // Seeds with colorOne's hash times 31, then each combineLongHash mixes in the next color
        // with factor 31, and colorTen's hash is added last without a multiply. Keep this list of
        // colors in step with equals so that equal instances hash alike.
        val hash1 = HashUtil.combineLongHash(this.colorOne.hashCode() * 31, 31, this.colorTwo)
        val hash2 = HashUtil.combineLongHash(hash1, 31, this.colorThree)
        val hash3 = HashUtil.combineLongHash(hash2, 31, this.colorFour)
        val hash4 = HashUtil.combineLongHash(hash3, 31, this.colorFive)
        val hash5 = HashUtil.combineLongHash(hash4, 31, this.colorSix)
        val hash6 = HashUtil.combineLongHash(hash5, 31, this.colorSeven)
        val hash7 = HashUtil.combineLongHash(hash6, 31, this.colorEight)
        val hash9 = HashUtil.combineLongHash(hash7, 31, this.colorNine)
        return hash9 + this.colorTen.hashCode()
    }
}
