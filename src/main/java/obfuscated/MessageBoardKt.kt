/*
 * Renders message board cards. MessageBoardScreen gets a view model from the current screen,
 * collects its UI state and passes handleEvent down as the event sink. MessageBoardContent derives
 * the card height from screen width and density, and wraps the cards in LoadingContent with a
 * fixed pixel height. Each MessageBoardItem overlays an optional tag on a clickable, bordered card
 * holding the title, the description and optional images. Those images appear only below density
 * 2, where the text column is narrowed to make room.
 */
package obfuscated

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import obfuscated.MessageBoardViewModel.MessageBoardViewEvent
import kotlin.math.max

val cardMaxWidth: Dp = 180.dp

@Composable
fun MessageBoardItem(
  message: MessageBoardMessage,
  onClick: (MessageBoardViewEvent) -> Unit,
  identifier: String,
  imageWidth: Dp,
) {
  val density = LocalDensity.current.density
  val spacing = AppTheme.spacing
  val horizontalPadding = 2 * spacing.contentPadding
  // Sets the fraction of screen width given to text. For example, at density 1.5 with a
  // teaserImage and no background it is 0.65; at density 2 or more it is always 1.0.
  val maxScreenOverride = if (density < 2) {
    // Below density 2 the text column is narrowed to leave room for the images
    if (message.backgroundImage != null && message.textMaxWidth != null) {
      message.textMaxWidth
    } else if (message.teaserImage != null) {
      0.65
    } else {
      1.0
    }
  } else {
    1.0
  }

  // Screen width in dp times that fraction, minus padding on both sides. For example, 400 × 0.65 −
  // 2 × 16 = 228 if contentPadding is 16 dp.
  val textWidth = LocalConfiguration.current.screenWidthDp * maxScreenOverride -
      horizontalPadding.value

  // Replaces all child semantics with the title, so accessibility services treat the card as one
  // element.
  Box(
    modifier = Modifier
      .clearAndSetSemantics { contentDescription = message.title },
  ) {
    // The tag is aligned top end over the card, which is pushed down by topSpacing.
    message.label?.let {
      Tag(
        it,
        Modifier.align(Alignment.TopEnd),
      )
    }
    val colors = MessageBoardTheme.colors
    // Height is imageWidth, the box height computed in MessageBoardContent. The clip comes before
    // the border and clickable, so the click indication stays inside the rounded shape.
    Box(
      modifier = Modifier
        .padding(top = spacing.topSpacing)
        .fillMaxWidth()
        .height(imageWidth)
        .clip(RoundedCornerShape(spacing.cornerRadius))
        .border(spacing.borderWidth, colors.borderColor, RoundedCornerShape(spacing.cornerRadius))
        .clickable { onClick(MessageBoardViewEvent.ResolveTappable(message)) }
        .testTag("message board inner box $identifier"),
    ) {
      // Cropped to fill the card, but only below density 2, matching the narrowed text column.
      message.backgroundImage?.let {
        if (density < 2) {
          RemoteImage(
            it.url,
            null,
            Modifier
              .fillMaxSize()
              .testTag("message board background image $identifier"),
            contentScale = ContentScale.Crop,
          )
        }
      }
      // Anchored at the start edge, with the width computed in textWidth.
      Column(
        modifier = Modifier
          .align(Alignment.CenterStart)
          .width(textWidth.dp)
          .padding(spacing.contentPadding),
      ) {
        val typography = AppTheme.typography
        // Title is upper-cased and limited to 2 lines, ending in an ellipsis.
        ResizableText(
          Modifier.testTag("message board title $identifier"),
          message.title.uppercase(),
          typography.headline.copy(
            color = colors.titleColor,
            lineHeight = spacing.titleLineHeight.value.sp,
          ),
          colors.titleAccentColor,
          2,
          TextOverflow.Ellipsis,
        )
        VerticalSpacer(spacing.titleSpacing)
        // Description is cut to at most 3 lines.
        FormattedText(
          message.description,
          Modifier.testTag("message board description $identifier"),
          typography.body.copy(color = colors.descriptionColor),
          maxLines = 3,
          overflow = TextOverflow.Ellipsis,
        )
      }
      // Drawn after the text, so it sits over the end edge; also shown only below density 2.
      message.teaserImage?.let {
        if (density < 2) {
          RemoteImage(
            it.url,
            null,
            Modifier
              .size(spacing.teaserImageSize)
              .align(Alignment.CenterEnd)
              .padding(spacing.contentPadding)
              .testTag("message board teaser image $identifier"),
          )
        }
      }
    }
  }
}

@Composable
fun MessageBoardContent(
  uiState: MessageBoardUiState,
  modifier: Modifier,
  onEvent: (MessageBoardViewEvent) -> Unit,
) {
  val density = LocalDensity.current.density
  val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
  // Recomputed only when density or screen width changes; spacing read inside is cached along with
  // them.
  val (innerBoxHeight, totalHeight) = remember(density, screenWidth) {
    val spacing = AppTheme.spacing
    // Screen width divided by 2.3263888, scaled by density × 0.7 with a floor of 0.8. At 360 dp
    // and density 1 this gives 0.8 × 154.75 ≈ 123.8 dp; at density 3 the factor is 2.1, giving ≈
    // 325 dp.
    val boxHeight = (max(0.8f, density * 0.7f) * (screenWidth / 2.3263888f)).dp
    Pair(
      boxHeight,
      spacing.verticalPadding + spacing.verticalPadding + spacing.labelSpacing + boxHeight,
    )
  }

  // Appends a width equal to the full screen width in dp after the caller's modifier.
  val sizedModifier = modifier
    .width(LocalConfiguration.current.screenWidthDp.dp)
  val hasItems = uiState.items.isNotEmpty()
  // The total height is converted to pixels for MessageBoardHeightModifier.
  val totalHeightPx = dpToPx(totalHeight)

  LoadingContent(
    uiState.loadingState,
    hasItems,
    sizedModifier.then(MessageBoardHeightModifier(totalHeightPx)),
    cardMaxWidth,
    {},
  ) {
    // The index becomes the identifier, giving each card distinct test tags such as "message board
    // title 0".
    uiState.items.forEachIndexed { index, message ->
      MessageBoardItem(
        message = message,
        onClick = onEvent,
        identifier = index.toString(),
        imageWidth = innerBoxHeight,
      )
    }
  }
}

@Composable
fun MessageBoardScreen(
  modifier: Modifier,
) {
  val screen = LocalScreen.current
  val viewModel by screen.createViewModel(MessageBoardViewModel::class, null) {}
  // Collected as Compose state, so each new value recomposes the content.
  val uiState by viewModel.uiState.collectAsState()

  MessageBoardContent(
    uiState = uiState,
    modifier = modifier,
    onEvent = viewModel::handleEvent,
  )

  // Forwards the start and pause lifecycle events to the view model.
  LifecycleEffect(Lifecycle.Event.ON_START) {
    viewModel.onStart()
  }

  LifecycleEffect(Lifecycle.Event.ON_PAUSE) {
    viewModel.onPause()
  }
}
