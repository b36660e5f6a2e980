/*
 * Checks, with Robolectric's resources, that HtmlFormatter turns HTML strings into an
 * AnnotatedStringBuilder holding span styles and string annotations. The cases cover bold text,
 * links, headings and list bullets, along with the placeholder characters inserted for inline
 * icons.
 */
package de.talvovio.meincongstar.core

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import de.talvovio.meincongstar.shared.util.html.AnnotatedStringBuilder
import de.talvovio.meincongstar.shared.util.html.HtmlCompatOptions
import de.talvovio.meincongstar.shared.util.html.HtmlFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** HtmlFormatter replays the framework parser's spans to the Compose span creator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HtmlFormatterTest {

  private fun format(html: String) = RuntimeEnvironment.getApplication().resources.let { res ->
    val icon = ImageVector.Builder("i", 1.dp, 1.dp, 1f, 1f).build()
    // The same 1x1 dp vector fills both icon slots of HtmlCompatOptions; the tests only check
    // where placeholders land, never how the icons look.
    AnnotatedStringBuilder(HtmlCompatOptions(icon, 1.em, Color.Black, icon, Color.Blue), res)
      .also { HtmlFormatter.format(res, html, 0, null, null, it) }
  }

  @Test
  fun boldLinkAndHeadingBecomeStylesAndAnnotations() {
    val text = format("<h2>Titel</h2><b>Fett</b> und <a href=\"https://example.org/x\">Link</a>").toAnnotatedString()
    // Matching on both the bold weight and the covered text picks the one span over "Fett", even
    // if other bold spans exist.
    val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold && text.substring(it.start, it.end) == "Fett" }
    assertEquals("Fett", text.substring(bold.start, bold.end))
    // single() also asserts that there is exactly one link annotation.
    val link = text.getStringAnnotations("Link", 0, text.length).single()
    assertEquals("https://example.org/x", link.item)
    assertEquals("Link", text.substring(link.start, link.end))
    val heading = text.getStringAnnotations("Heading", 0, text.length).single()
    // startsWith leaves room for characters the formatter may add after the heading text.
    assertTrue(text.substring(heading.start, heading.end).startsWith("Titel"))
    // The link gets an inline icon after it: a space and one placeholder character.
    assertTrue(text.text.contains("Link \uFFFD"))
  }

  @Test
  fun bulletsGetAnIconPlaceholderBeforeEachItem() {
    val builder = format("<ul><li>Eins</li><li>Zwei</li></ul>")
    val text = builder.toAnnotatedString()
    // One Bullet annotation is expected for each li element.
    assertEquals(2, text.getStringAnnotations("Bullet", 0, text.length).size)
    // Each item's text follows U+2000, the placeholder character put before it.
    assertTrue(text.text.contains("\u2000Eins"))
  }
}
