/*
 * Describes one SIM card as parcelable data: its label, name, type, role, number, ICCID, PIN and
 * PUK, an optional state, two permission flags and a set of action links. The nested state and
 * link types are parcelable as well, so the whole card parcels as one value.
 */
package obfuscated

import android.os.Parcelable
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.simcard.SimRole
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
@DataClass
data class SimCard(
  val label: String,
  val name: String,
  val type: SimCardType,
  val role: SimRole,
  val state: SimCardState?,
  val phoneNumber: String,
  val iccid: String,
  val pin: String,
  val puk: String,
  val terminateSimCardAllowed: Boolean,
  val thirdPartyLockAllowed: Boolean,
  val links: SimCardLinks
) : Parcelable {
  /**
   * Status is required, while both end dates default to null.
   */
  @Parcelize
  @DataClass
  data class SimCardState(
    val status: Status,
    val endDate: LocalDate? = null,
    val earliestEndDate: LocalDate? = null
  ) : Parcelable

  /**
   * Each link defaults to null, so any subset of the links can be absent.
   */
  @Parcelize
  @DataClass
  data class SimCardLinks(
    val activateSimCard: Link? = null,
    val lockSimCard: Link? = null,
    val unlockSimCard: Link? = null,
    val replaceSimCard: Link? = null
  ) : Parcelable
}
