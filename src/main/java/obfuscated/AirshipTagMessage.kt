/*
 * Private singleton function object that returns a fixed log message each time it is invoked.
 */
package obfuscated

private object AirshipTagMessage : () -> String {
    override fun invoke(): String {
        return "AirshipChannel - Unable to apply tag group edits when opted out of tags and " +
            "attributes."
    }
}
