/*
 * Wraps a Long key code as an inline value class, so code inside the module can pass it around as
 * a distinct type. The companion calls nativeKey and nativeKeys from several init blocks in order
 * and keeps the results of only a few calls as named constants such as BACK, the DPAD keys, ENTER
 * and the page keys.
 */
package obfuscated

/**
 * A key code held as a [Long] value.
 */
@JvmInline
public value class KeyCode internal constructor(
  internal val value: Long
) {

    /**
     * Prints the raw wrapped number. For example, a value of 66 prints as "Key code: 66".
     */
    public override fun toString(): String {
        return "Key code: $value"
    }

    /**
     * Kotlin runs these init blocks and property initializers top to bottom when the companion
     * first initializes, so the discarded calls run in the written order among the kept constants.
     * The companion is internal, so its public vals can only be reached from inside the module.
     */
    internal companion object {
        // Native key codes below are resolved without being kept.
        init {
            // The results of these calls are dropped, and no field holds them.
            nativeKey(0)
            nativeKey(1)
            nativeKey(2)
            nativeKey(3)
        }

        /**
         * Each kept constant is the KeyCode that nativeKey returns for the given number.
         */
        public val BACK: KeyCode = nativeKey(4)

        init {
            nativeKey(259)
        }

        /**
         * Named after its number, unlike the other kept constants.
         */
        val keyCode260: KeyCode = nativeKey(260)
        val keyCode261: KeyCode = nativeKey(261)

        init {
            // nativeKeys takes five numbers per call here, and its result is not kept.
            nativeKeys(262, 263, 280, 281, 282)
            nativeKey(283)
            nativeKey(5)
            nativeKey(6)
        }

        public val DPAD_UP: KeyCode = nativeKey(19)
        public val DPAD_DOWN: KeyCode = nativeKey(20)
        public val DPAD_LEFT: KeyCode = nativeKey(21)
        public val DPAD_RIGHT: KeyCode = nativeKey(22)
        public val DPAD_CENTER: KeyCode = nativeKey(23)

        init {
            nativeKeys(268, 269, 270, 271, 24)
            nativeKeys(25, 26, 27, 28, 7)
            nativeKeys(8, 9, 10, 11, 12)
            nativeKeys(13, 14, 15, 16, 81)
            nativeKeys(69, 17, 70, 18, 29)
            nativeKeys(30, 31, 32, 33, 34)
            nativeKeys(35, 36, 37, 38, 39)
            nativeKeys(40, 41, 42, 43, 44)
            nativeKeys(45, 46, 47, 48, 49)
            nativeKeys(50, 51, 52, 53, 54)
            nativeKeys(55, 56, 57, 58, 59)
            nativeKey(60)
        }

        val TAB = nativeKey(61)
        val SPACE = nativeKey(62)

        init {
            nativeKey(63)
            nativeKey(64)
            nativeKey(65)
        }

        public val ENTER: KeyCode = nativeKey(66)

        init {
            nativeKey(67)
            nativeKey(112)
        }

        val ESCAPE = nativeKey(111)

        init {
            nativeKeys(113, 114, 115, 116, 117)
            nativeKey(118)
            nativeKey(119)
            nativeKey(120)
            nativeKey(121)
        }

        val MOVE_HOME = nativeKey(122)
        val MOVE_END = nativeKey(123)

        init {
            nativeKeys(124, 277, 278, 279, 68)
            nativeKeys(71, 72, 76, 73, 74)
            nativeKeys(75, 77, 78, 79, 80)
            nativeKey(82)
            nativeKey(83)
            nativeKey(84)
        }

        val PAGE_UP = nativeKey(92)
        val PAGE_DOWN = nativeKey(93)

        init {
            nativeKeys(94, 95, 96, 97, 98)
            nativeKeys(99, 100, 101, 102, 103)
            nativeKeys(104, 105, 106, 107, 108)
            nativeKeys(109, 110, 188, 189, 190)
            nativeKeys(191, 192, 193, 194, 195)
            nativeKeys(196, 197, 198, 199, 200)
            nativeKeys(201, 202, 203, 125, 131)
            nativeKeys(132, 133, 134, 135, 136)
            nativeKeys(137, 138, 139, 140, 141)
            nativeKeys(142, 143, 144, 145, 146)
            nativeKeys(147, 148, 149, 150, 151)
            nativeKeys(152, 153, 154, 155, 156)
            nativeKey(157)
            nativeKey(158)
            nativeKey(159)
        }

        val NUMPAD_ENTER = nativeKey(160)

        init {
            nativeKeys(161, 162, 163, 126, 127)
            nativeKeys(85, 86, 130, 87, 88)
            nativeKeys(89, 90, 128, 222, 129)
            nativeKeys(226, 272, 273, 274, 275)
            nativeKeys(91, 164, 165, 166, 167)
            nativeKeys(168, 169, 170, 171, 172)
            nativeKeys(173, 174, 175, 176, 177)
            nativeKeys(178, 179, 180, 181, 182)
            nativeKeys(183, 184, 185, 186, 187)
            nativeKeys(204, 205, 206, 207, 208)
            nativeKeys(209, 210, 211, 212, 213)
            nativeKeys(214, 215, 216, 217, 218)
            nativeKeys(219, 220, 221, 223, 224)
            nativeKeys(276, 225, 229, 230, 231)
            nativeKeys(232, 233, 234, 235, 236)
            nativeKeys(237, 238, 239, 240, 241)
            nativeKeys(242, 243, 244, 245, 246)
            nativeKeys(247, 248, 249, 250, 251)
            nativeKeys(252, 253, 254, 255, 256)
            nativeKeys(257, 258, 264, 265, 266)
            nativeKeys(267, 284, 285, 286, 287)
            nativeKey(288)
        }
    }
}
