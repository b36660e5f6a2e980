/*
 * Function object that reports whether the captured window currently has focus.
 */
package obfuscated

internal class WindowFocusProvider(
    val windowInfo: WindowFocusInfo
) : LambdaBase<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return windowInfo.isFocused()
    }

}
