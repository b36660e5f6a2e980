/*
 * Handles deep links for the dashboard path and, when the link carries a non-empty contractId
 * query parameter, appends a contracts segment whose arguments suggest that contract. Otherwise
 * the navigation path is returned unchanged.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle
import de.talvovio.injection.ApplicationScope
import de.talvovio.libs.navigation.NavPath
import de.talvovio.libs.navigation.Segment

@ApplicationScope
public class OverviewDeepLinkHandler : PathDeepLinkHandler("/dashboard", "dashboard") {

    override fun appendContractsScreen(uri: Uri, requiresContractSelection: Boolean, path: NavPath): NavPath {
        val contractId = uri.getQueryParameter("contractId")

        // Example: ?contractId=42 adds one contracts segment carrying "42"; a link with
        // ?contractId= or no parameter adds nothing.
        if (!contractId.isNullOrEmpty()) {
            val segment = Segment(
                "contracts",
                Bundle().also {
                    it.putString("DEEP_LINK_SUGGESTED_CONTRACT_ID", contractId)
                    it.putBoolean("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT", true)
                    it.putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
                },
            )

            // Keeps the incoming path's absolute flag and appends the new segment after the
            // existing ones.
            return NavPath(path.segments + segment, path.absolute)
        }

        return path
    }
}
