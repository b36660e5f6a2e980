/*
 * Opens MessageBoardDetailActivity with a Message under the MESSAGE_EXTRA_DATA extra and checks
 * the views it fills: title, subtitle, an HTML body checked only for its text, and a button
 * labelled from the TextAction's buttonText. Clicking that button starts an activity whose data is
 * the action's URL, and the detail finishes. No StandIn or Injector set-up is used, since the
 * message is built in the test itself.
 */
package de.talvovio.meincongstar.features.messageboard

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import de.talvovio.meincongstar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older message board: MessageBoardDetailActivity, opened with the Intent its
 * caller (MessageBoardItemView.openDetail) makes, shows the message, and its button opens the
 * message's link and closes the detail.
 */
@RunWith(RobolectricTestRunner::class)
class MessageBoardDetailActivityJobTest {

    @Test
    fun showsTheMessageAndItsButtonOpensTheLink() {
        // buttonText is set after construction; the constructor takes only the link.
        val action = TextAction("https://www.example.org/angebot").apply { buttonText = "Zum Angebot" }
        val message = Message.builder().title("Neu: 5 GB mehr").subTitle("Nur diesen Monat")
            .body("<p>Mehr Datenvolumen</p>").action(action).build()
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageBoardDetailActivity::class.java)
            .putExtra("MESSAGE_EXTRA_DATA", message)
        val activity = Robolectric.buildActivity(MessageBoardDetailActivity::class.java, intent).setup().get()
        // Idling the main looper runs any posted view work before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Neu: 5 GB mehr", activity.findViewById<TextView>(R.id.message_board_detail_title)!!.text.toString())
        assertEquals("Nur diesen Monat", activity.findViewById<TextView>(R.id.message_board_detail_subtitle)!!.text.toString())
        // The body is given as HTML, so only the contained text is checked, not the raw markup.
        assertTrue(activity.findViewById<TextView>(R.id.message_board_detail_body)!!.text.contains("Mehr Datenvolumen"))
        val button = activity.findViewById<Button>(R.id.message_board_detail_button)!!
        assertEquals("Zum Angebot", button.text.toString())

        button.performClick()
        assertEquals("https://www.example.org/angebot", shadowOf(activity).nextStartedActivity.dataString)
        // The same click both starts the link's activity and finishes the detail.
        assertTrue(activity.isFinishing)
    }
}
