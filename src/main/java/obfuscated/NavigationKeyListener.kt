package obfuscated

/** Told when the NavController shows another back stack (a bottom bar tab's). */
interface NavigationKeyListener {
    fun onKeyChanged(currentKey: String)
}
