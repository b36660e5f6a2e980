/*
 * Singleton function that labels a work spec "Periodic" when isPeriodic() is true and "OneTime"
 * otherwise.
 */
package obfuscated

internal class PeriodicityLabel : (WorkSpecRecord) -> String {

  override fun invoke(spec: WorkSpecRecord): String {
    if (spec.isPeriodic()) return "Periodic"
    return "OneTime"
  }

  companion object {
    @JvmField
    val INSTANCE: PeriodicityLabel = PeriodicityLabel()
  }
}
