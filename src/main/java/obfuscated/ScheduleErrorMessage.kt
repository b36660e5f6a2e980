/*
 * Function object that returns a fixed message for a failed schedule data preparation.
 */
package obfuscated

object ScheduleErrorMessage : Function0<String> {
    public override fun invoke(): String {
        return "Failed to prepare schedule data";
    }
}
