package obfuscated

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetState
import de.talvovio.meincongstar.core.util.html.Html
import de.talvovio.meincongstar.core.util.html.defaultHtmlConfig
import de.talvovio.meincongstar.shared.util.TextFormatter
import kotlin.reflect.KClass

/*
 * The plain design components the SIM card booking overview calls (defined nowhere in the tree),
 * on the fair theme's tokens.
 */

/** The brand's colour groups (BrandColors.primary.main). */
object BrandColors {
    val primary = BrandColor(Color(0xFFE6007E))

    class BrandColor internal constructor(val main: Color)
}

/** The look of a [BulletText]. */
data class BulletTextStyle(val textStyle: TextStyle)

/** One item of a bullet list. */
@Composable
fun BulletText(text: String, bulletNumber: Int, style: BulletTextStyle) {
    Row(Modifier.testTag("bullet text $bulletNumber")) {
        Text("•", Modifier.padding(end = FairTheme.dimens.smallSpace), style = style.textStyle)
        Text(text, style = style.textStyle)
    }
}

/** The look of a [NumberedListItem]: its text style and the width of the number column in characters. */
data class NumberedListItemStyle(val textStyle: TextStyle, val numberWidth: Int)

/** One item of a numbered list; [index] counts from 0 and shows from 1. */
@Composable
fun NumberedListItem(text: String, index: Int, style: NumberedListItemStyle) {
    Row(Modifier.testTag("numbered list item $index")) {
        Text("${index + 1}.".padEnd(style.numberWidth + 1), Modifier.padding(end = FairTheme.dimens.smallSpace), style = style.textStyle)
        Text(text, style = style.textStyle)
    }
}

/** The icons the text buttons lead with. */
object ButtonIcons {
    fun mailIcon() = ButtonIconConfig(icon = R.drawable.ic_fair_mail, alignment = ButtonIconAlignment.BEFORE_TEXT)
}

/** A button that is only its text, with an optional leading icon; [contentDescription] is its test tag. */
@Composable
fun TextButton(text: String, contentDescription: String, leadingIcon: ButtonIconConfig? = null, onClick: () -> Unit) {
    androidx.compose.material3.TextButton(onClick = onClick, modifier = Modifier.testTag(contentDescription)) {
        leadingIcon?.icon?.let { Icon(painterResource(it), contentDescription = null, Modifier.padding(end = FairTheme.dimens.smallSpace)) }
        Text(text)
    }
}

/** The fair theme's button from a string resource, [contentDescription] being its test tag. */
@Composable
fun FairButton(textRes: Int, contentDescription: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    PrimaryButton(textId = textRes, testTag = contentDescription, modifier = modifier, onClick = onClick)

/** A bottom sheet, dismissed through [onDismissRequest]. */
@Composable
fun TalvovioBottomSheet(sheetState: TalvovioBottomSheetState, onDismissRequest: () -> Unit, content: @Composable () -> Unit) =
    de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheet(
        sheetState = sheetState, onDismiss = onDismissRequest, content = content
    )

/** A page in the fair theme. */
@Composable
fun DefaultPage(content: @Composable () -> Unit) = FairScreen(content)

/** A page's scrolling content while [pageState] is Content; a progress while it loads, an error text when it failed. */
@Composable
fun <E> TalvovioScaffold(pageState: PageState, onEventAction: (E) -> Unit, content: @Composable () -> Unit) {
    when (pageState) {
        PageState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.testTag("page loading"))
        }
        PageState.Error -> Box(Modifier.fillMaxSize().padding(FairTheme.dimens.horizontalScreenPadding), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.book_multisim_data_not_yet_available), Modifier.testTag("page error"))
        }
        PageState.Content -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { content() }
    }
}

/** The look of an [InfoHint]. */
class InfoHintStyle(val textStyle: TextStyle = FairTheme.typography.bodyMedium, val background: Color = FairColors.primaryColors.backgroundVariant)

/** A hint on a tinted background. */
@Composable
fun InfoHint(text: String, style: InfoHintStyle, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().padding(vertical = FairTheme.dimens.smallSpace).background(style.background)) {
        Text(text, Modifier.padding(FairTheme.dimens.smallSpace).testTag("info hint"), style = style.textStyle)
    }
}

/** The colour of an HTML text's links and, where set, its font size. */
data class HtmlTextColors(val linkColor: Color, val fontSize: TextUnit = TextUnit.Unspecified)

fun defaultHtmlTextColors() = HtmlTextColors(FairTheme.colors.link)

fun htmlTextColors(linkColor: Color) = HtmlTextColors(linkColor)

/** An HTML text. */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle(), colors: HtmlTextColors = defaultHtmlTextColors(), textAlign: TextAlign = TextAlign.Start) =
    Html(text = html, modifier = modifier, style = style.merge(TextStyle(fontSize = colors.fontSize)), config = defaultHtmlConfig().copy(linkColor = colors.linkColor), textAlign = textAlign)

/** An HTML text in the plain body style. */
@Composable
fun LightHtml(text: String) = Html(text = text, style = FairTheme.typography.bodyMedium)

/** The plain text of [html], or null for none. */
fun Context.htmlToSpanned(html: String?): String? =
    html?.let { TextFormatter.format(this, it).toString() }

/** One check box of an acceptance list: its text, whether it is checked and its error. */
data class AcceptanceItem(
    val inputText: String,
    val tag: String,
    val isChecked: Boolean,
    val errorMessage: String?,
    val onClickText: () -> Unit,
    val onChange: (Boolean, String) -> Unit,
)

/**
 * Resolves the view models of the screen that shows a composition: the same instance that the
 * screen's own viewModels() gives.
 */
class ViewModelResolver(private val screen: BaseScreen) {
    fun <VM : ViewModel> lazyViewModel(viewModelClass: KClass<VM>, key: String?, parameters: () -> Any?): Lazy<VM> =
        screen.createViewModel(viewModelClass)
}

object LocalViewModelResolver {
    val current: ViewModelResolver
        @Composable get() = ViewModelResolver(LocalScreen.current as BaseScreen)
}
