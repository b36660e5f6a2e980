/*
 * Renders a recommendation tile from view model state. RecommendCardEntry takes the view model
 * from the current AbstractScreen and reads its uiState. It draws nothing when the state is
 * Hidden; otherwise it passes the state and a click action into a skeleton-or-content wrapper
 * around RecommendCard. RecommendCard draws only Content states. It builds an accessibility
 * description from the count, a title with a fallback, and joined level descriptions, all inside a
 * shaped, clickable ColorSelector.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
object RecommendCardComponents {
    @Composable
    @JvmStatic
    fun RecommendCard(
        modifier: Modifier,
        tileModel: TileAction?,
        uiState: RecommendCardState,
    ) {
        // Only Content carries the count, title and levels read below, so every other state draws
        // nothing here.
        if (uiState !is RecommendCardState.Content) return
        val formatArgs = arrayOf<Any?>(uiState.count)
        val levelList = zG2.c(uiState.levels)
        val contentDescription = StringResources.formattedString(R.string.recommend_card_title_content_description, formatArgs)
        val title = uiState.title
        // Only an empty title falls back to the resource string; a title made of spaces is kept as
        // is.
        val displayTitle = if (title.isEmpty()) StringResources.string(R.string.recommend_card_title) else title
        val levelDescriptions = FriendZoneLevelComposables.joinLevelDescriptions(uiState.levels)
        val shapedModifier = ModifierExtensions.applyShape(
            modifier,
            ShapeFactory.fromSize(ColorSelectorDefaults.dimensions.cornerRadius),
        )
        // With no tileModel, both the click label and the click handler passed below are null.
        val clickLabel = tileModel?.labelText()
        ColorSelectorComposables.ColorSelector(
            modifier = ClickModifiers.clickableWithLabel(shapedModifier, null, clickLabel, tileModel?.onClick)
                .testTag("recommendation card main layout"),
        ) {
            RecommendationCard(contentDescription, levelDescriptions, tileModel, displayTitle, levelList)
        }
    }

    @Composable
    @JvmStatic
    fun RecommendCardEntry(params: ComposableParams) {
        val screen = LocalScreenContext.current as AbstractScreen
        val vm by screen.createViewModel(RecommendationCardViewModel::class, null, NullSupplier9)

        // A caller-supplied tileAction takes precedence; otherwise the arrow action forwards
        // clicks to the view model's handleEvent.
        val defaultClickHandler = params.tileAction ?: TileAction(
            icon = RecommendCardIcons.arrowIcon,
            label = R.string.recommend_card_arrow_description,
            onClick = vm::handleEvent,
        )

        // The cast throws if the current value is not a RecommendCardState.
        val state = pZ2.a(vm.uiState).value as RecommendCardState
        if (state is RecommendCardState.Hidden) {
            return // not showing the tile
        }
        val isSkeleton = state is RecommendCardState.Skeleton
        val isContent = state is RecommendCardState.Content

        SkeletonPlaceholder.skeletonOrContent(isSkeleton, isContent, params.modifier) {
            RecommendCard(
                modifier = params.modifier,
                tileModel = defaultClickHandler,
                uiState = state,
            )
        }
    }
}
