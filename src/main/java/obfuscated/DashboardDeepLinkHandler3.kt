package obfuscated

import android.net.Uri
import android.os.Bundle

@Injectable
public class DashboardDeepLinkHandler3 : DeepLinkHandler3("/dashboard", "dashboard") {

    override fun appendContractsScreen(uri: Uri, isDashboardOnly: Boolean, navActions: SegmentPath): SegmentPath {
        val contractId = uri.getQueryParameter("contractId")

        // With no contractId, or an empty one, the navigation path is returned unchanged.
        if (!contractId.isNullOrEmpty()) {
            val segment = Segment(
                "contracts",
                Bundle().also {
                    // Together, these flags preselect the linked contract and make back navigation
                    // close the app.
                    it.putString("DEEP_LINK_SUGGESTED_CONTRACT_ID", contractId)
                    it.putBoolean("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT", true)
                    it.putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
                },
            )

            // Adds the contracts screen after the existing segments and keeps the original
            // trailing-slash setting.
            return SegmentPath(navActions.segments + segment, navActions.trailingSlash)
        }

        return navActions
    }
}
