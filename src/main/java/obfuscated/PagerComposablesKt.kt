/*
 * Lays out a horizontal pager whose height follows its pages. PagerContent starts with a
 * remembered height of -1; while it stays unset, every page slot renders PagerItems, which
 * composes all pages in one custom Layout whose measure policy receives that same height state.
 * Once the state holds a pixel value, the pager is fixed to that height in dp and each page gets
 * it as its second argument. The pager also merges its children's semantics under one description
 * built from the page count and the current page.
 */
package obfuscated

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R

@Composable
fun PagerItems(state: PagerState, measuredSize: MutableState<Int>, content: @Composable (Int, Dp?) -> Unit) {
  // Remembered per MutableState, so the policy is rebuilt only when a different state object is
  // passed in.
  val measurePolicy = remember(measuredSize) { MaxChildWidthMeasurePolicy(measuredSize) }
  Layout(
    content = {
      val count = state.pageCount
      for (index in 0 until count) {
        // Every page is composed here, not just the visible one, and each gets a null height
        // because none is known yet.
        content(index, null)
      }
    },
    modifier = Modifier,
    measurePolicy = measurePolicy
  )
}

@Composable
fun PagerContent(
  state: PagerState,
  modifier: Modifier,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  pageSize: PageSize = PageSize.Fill,
  pageSpacing: Dp = 0.dp,
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
  flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
  userScrollEnabled: Boolean = true,
  pageNestedScrollConnection: NestedScrollConnection =
    PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
  element: @Composable (Int, Dp?) -> Unit
) {
  // -1 marks an unmeasured height; keying on the pager state means a new PagerState starts
  // unmeasured again.
  val heightState = remember(state) { mutableIntStateOf(-1) }
  var pageHeight = 0.dp
  var pageContent: @Composable (Int, Dp?) -> Unit = element
  val pageCount = state.pageCount
  // currentPage is zero-based, so one is added for the description.
  val pageNumber = state.currentPage + 1
  val totalPages = state.pageCount
  // For example, a pager with 5 pages showing its third page passes 5, 3 and 5 to the string.
  val formatArgs = arrayOf<Any>(pageCount, pageNumber, totalPages)
  val description = stringResource(R.string.wrap_content_pager_semantics, *formatArgs)
  if (heightState.intValue == -1) {
    // No size measured yet: render the pages through PagerItems, which reports it
    pageContent = { _, _ -> PagerItems(state, heightState, element) }
  } else {
    // The measured pixel height becomes both the pager's fixed height and the height handed to
    // every page.
    pageHeight = pxToDp(heightState.intValue)
  }
  // While unmeasured, no height is applied and the pager sizes itself from the measuring content.
  val sizedModifier = modifier.thenIf(heightState.intValue != -1) { height(pageHeight) }
  val semanticsModifier = sizedModifier.semantics(mergeDescendants = true) {
    contentDescription = description
  }
  HorizontalPager(
    state = state,
    modifier = semanticsModifier,
    contentPadding = contentPadding,
    pageSize = pageSize,
    pageSpacing = pageSpacing,
    verticalAlignment = verticalAlignment,
    flingBehavior = flingBehavior,
    userScrollEnabled = userScrollEnabled,
    pageNestedScrollConnection = pageNestedScrollConnection
  ) { page ->
    pageContent(page, pageHeight)
  }
}
