/*
 * Compose helpers that walk ContextWrapper chains to find the hosting Activity or
 * FragmentActivity. Remember functions build scroll states from a given position and report the
 * final position through onDispose when they leave composition. textResource turns a string
 * resource into HTML, fills format arguments as HTML-escaped strings, and renders the result into
 * an AnnotatedString.
 */
package de.talvovio.meincongstar.shared.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.SpannedString
import android.text.TextUtils
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import de.talvovio.meincongstar.shared.util.html.AnnotatedStringBuilder
import de.talvovio.meincongstar.shared.util.html.GlideImageGetter
import de.talvovio.meincongstar.shared.util.html.HtmlFormatter
import de.talvovio.meincongstar.core.util.html.defaultHtmlConfig as rememberHtmlCompatOptions
import obfuscated.ScrollPosition

/**
 * Recurses through baseContext until an Activity is found; returns null when the chain ends at a
 * Context that is neither an Activity nor a wrapper.
 */
fun Context.findActivity(): Activity? {
    if (this is Activity) {
        return this
    } else if (this is ContextWrapper) {
        return baseContext.findActivity()
    }
    return null
}

/**
 * Same walk as findActivity, but stops only at a FragmentActivity, so an Activity of another kind
 * is unwrapped further through its baseContext.
 */
fun Context.findFragmentActivity(): FragmentActivity? {
    if (this is FragmentActivity) {
        return this
    } else if (this is ContextWrapper) {
        return baseContext.findFragmentActivity()
    }
    return null
}

@Composable
fun rememberColumnScrollState(
    initial: Int = 0,
    onDispose: (Int) -> Unit
): ScrollState {
    // ScrollState.Saver restores the scroll value after recreation; initial is used only when
    // nothing was saved.
    val state = rememberSaveable(saver = ScrollState.Saver) {
        ScrollState(initial)
    }
    // The constant null key sets the effect up once per entry into composition, so the callback
    // gets the last scroll value when the composable leaves.
    DisposableEffect(null) {
        onDispose {
            onDispose(state.value)
        }
    }
    return state
}

@Composable
fun rememberLazyGridScrollPosition(
    scrollState: ScrollPosition,
    onDispose: (ScrollPosition) -> Unit
): LazyGridState {
    // The given index and offset seed the state only when it is first created.
    val state = rememberLazyGridState(scrollState.index, scrollState.offset)
    DisposableEffect(null) {
        onDispose {
            // Reports the first visible item and its pixel offset, the same pair that seeds the
            // state, so a caller can store it and pass it back on the next entry.
            onDispose(
                ScrollPosition(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            )
        }
    }
    return state
}

@Composable
fun rememberLazyListScrollPosition(
    scrollState: ScrollPosition,
    onDispose: (ScrollPosition) -> Unit
): LazyListState {
    // Same flow as rememberLazyGridScrollPosition, for a list.
    val state = rememberLazyListState(scrollState.index, scrollState.offset)
    DisposableEffect(null) {
        onDispose {
            onDispose(
                ScrollPosition(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            )
        }
    }
    return state
}

/**
 * Returns a string from a text resource.
 * Supporting Html formatting
 */
@Composable
fun textResource(id: Int, vararg args: Any): AnnotatedString {
    val htmlCompatOptions = rememberHtmlCompatOptions()
    val context = LocalContext.current
    val res = context.resources
    return with(res) {
        // getText keeps the resource's styling spans, which toHtml turns into markup.
        val sequence = getText(id)
        val text = HtmlCompat.toHtml(SpannedString(sequence), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).let { message ->
            if (args.isNotEmpty()) {
                // Arguments are placed into HTML text, so String arguments are escaped first:
                // "a<b" becomes "a&lt;b" and shows literally instead of being parsed as a tag.
                // Other types pass through unchanged.
                message.format(
                    *args.map { arg ->
                        if (arg is String) {
                            TextUtils.htmlEncode(arg)
                        } else {
                            arg
                        }
                    }.toTypedArray()
                )
            } else {
                message
            }
        }
        // The builder collects the formatted output, with images loaded through GlideImageGetter
        // on this composition's coroutine scope.
        val annotatedStringBuilder = AnnotatedStringBuilder(htmlCompatOptions, res)
        HtmlFormatter.formatInto(
            res,
            text,
            62,
            GlideImageGetter(res, rememberCoroutineScope()),
            null,
            annotatedStringBuilder
        )
        val annotatedString = annotatedStringBuilder.toAnnotatedString()
        // Drops the last two characters of the formatted result; a result shorter than two
        // characters gives an empty result.
        annotatedString.subSequence(0, (annotatedString.length - 2).coerceAtLeast(0))
    }
}
