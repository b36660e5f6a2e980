/*
 * A Boolean callback whose request function and owner are lateinit and whose requestCode starts at
 * 0; its only constructor is protected.
 */
package obfuscated

internal class PermissionResultHandler2 protected constructor() : Function1<Boolean, Unit>
{
    lateinit var request: (permissions: Array<String>, code: Int) -> Unit
    var requestCode: Int = 0
    lateinit var owner: OptionMarker

    // Every result ends in a NullPointerException.
    override fun invoke(granted: Boolean)
    {
        if (granted)
            throw NullPointerException()
        throw NullPointerException()
    }
}
