/*
 * Adapts an AnnouncementBannerInfo into a component that builds an AnnouncementBannerView and
 * gives it the component's view id. On each bind it launches a BannerUpdateTask in viewScope, and
 * hasAnnouncement reports whether any configured action has the ANNOUNCE type.
 */
package obfuscated

import android.content.Context
import kotlinx.coroutines.launch

@AnnotationD
class AnnouncementBanner(
    viewInfo: AnnouncementBannerInfo,
    modelHolder: FormModelHolder?,
    properties: ComponentProperties?
) : ComponentView<AnnouncementBannerView, AnnouncementBannerInfo, AnnouncementBanner.AnnouncementBannerListener>(viewInfo, modelHolder, properties) {
    val stateMap = HashMap<Any?, Any?>()
    var listener: BannerViewListener? = null

    /**
     * Returns the assigned listener, or null until one is set.
     */
    override fun viewListener(): ComponentView.Listener? = listener

    override fun createView(
        context: Context,
        environment: LayoutEnvironment?,
        itemProperties: ItemProperties?
    ): AnnouncementBannerView = AnnouncementBannerView(context, this).also {
        it.id = viewId
    }

    override fun bindView(view: AnnouncementBannerView) {
        // Launching means bindView returns at once, and the banner update happens inside the task.
        viewScope.launch(block = BannerUpdateTask(this))
    }

    fun hasAnnouncement(): Boolean {
        // Null actions count as an empty list, so the result is false.
        return (viewInfo.actions.orEmpty()
            .any { it.type == BannerActionType.ANNOUNCE })
    }

    interface AnnouncementBannerListener : ComponentView.Listener {
    }
}
