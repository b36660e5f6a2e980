/*
 * Shows the message board as a swipeable pager and records an impression for each page the user
 * sees. The view model is scoped to the activity, so its messageBoardData is shared with the
 * activity's other users of it. onCreateView wires up the pager, indicator and binding, then
 * observes that data for the view's lifetime. Each new value goes to the pager adapter, and
 * tracking reads the current value back when a page is shown.
 */
package de.talvovio.meincongstar.features.messageboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.scaleToView
import de.talvovio.meincongstar.features.main.BaseFragment
import de.talvovio.meincongstar.databinding.MessageBoardBinding

class MessageBoardFragment : BaseFragment() {
    val viewModel: MessageBoardViewModel by viewModels({ requireActivity() })
    private lateinit var pagerAdapter: MessageBoardPagerAdapter
    lateinit var binding: MessageBoardBinding

    private fun showData(messageBoardData: MessageBoardData?) {
        if (messageBoardData == null) {
            return
        }

        val messages = messageBoardData.messages
        pagerAdapter.setMessages(messages)

        // Only the first page is counted at load time, and only when the board is meant to be
        // shown. Later pages are counted by the page listener.
        if (messageBoardData.showMessageBoard) {
            trackImpression(0)
        }
    }

    private fun trackImpression(position: Int) {
        val messageBoardData = viewModel.messageBoardData.value
        // Returns without tracking while no data has arrived yet.
        val msg = messageBoardData?.messages?.get(position) ?: return

        val link = when (val action = msg.action) {
            is TextAction -> action.url.take(100)
            is BkeAction -> action.findDeepLink()?.take(100) ?: ""
            else -> ""
        }

        tracking.trackEvent(
            category = "messageboard",
            type = TrackingEventType.Impression,
            name = "Promoview Slider",
            data = mapOf(
                "creative" to msg.title.toString(),
                "ziel" to link
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageBoardBinding.inflate(inflater, container, false)
        val viewPager = binding.messageBoardViewPager
        pagerAdapter = MessageBoardPagerAdapter()
        viewPager.adapter = pagerAdapter
        viewPager.pageMargin = scaleToView(
            viewPager,
            resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin)
        ).toInt()

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Starts at -1 so that the first selected page always counts, while re-selecting the
            // current page does not.
            private var lastPosition = -1

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only track when the selected page actually changed
                if (lastPosition != position) {
                    lastPosition = position
                    trackImpression(position)
                }
            }
        })

        binding.messageBoardIndicator.setViewPager(viewPager)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // with the next onCreateView.
        viewModel.messageBoardData.observe(viewLifecycleOwner, Observer(::showData))

        return binding.root
    }
}
