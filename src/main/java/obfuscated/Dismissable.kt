/*
 * Interface with one dismiss action, plus a static helper that calls dismiss on the given
 * instance; of its numeric arguments only bit 2 of the mask is read.
 */
package obfuscated

public interface Dismissable {

  public fun dismiss()

  public class DismissOptions

  public companion object {
    @JvmStatic
    public fun show(
      dismissable: Dismissable,
      timeBetweenOffersSession: Float,
      timeBetweenOffersAppRun: Long,
      eventsTrigger: Float,
      mask: Int,
    ) {
      // Bit 2 of the mask only touches DefaultValues.Companion and does not change what happens
      // next.
      if ((mask and 2) != 0) {
        DefaultValues.Companion
      }
      dismissable.dismiss()
      throw NullPointerException()
    }
  }
}
