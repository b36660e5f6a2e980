/*
 * Shows a swipeable board of messages that stays hidden until view-model data arrives. The
 * constructor injects the view model and the activity and inflates the layout. onFinishInflate
 * then binds the pager and indicator and wires in the adapter. Each time the window gains focus,
 * the data is requested. showData feeds the adapter, sets visibility and tracks the first page,
 * and each later page change tracks the shown message through the activity. All subscriptions end
 * when the view leaves the window.
 */
package de.talvovio.meincongstar.features.messageboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;
import de.talvovio.meincongstar.shared.ui.customviews.ViewHelper;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MessageBoardImpl extends LinearLayout {
    @Inject
    MessageBoardViewModel viewModel;

    @Inject
    BaseActivity activity;

    @BindView(R.id.message_board_view_pager)
    ViewPager vpMessageBoard;
    @BindView(R.id.message_board_circle_indicator)
    CircleIndicator circleIndicator;

    private MessageBoardPagerAdapter pagerAdapter;

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private MessageBoardData data;

    public MessageBoardImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout previews run without the injector, so injection is skipped there and the injected
        // fields stay null.
        if (!isInEditMode()) {
            Injector.fromContext(context).inject(this);
        }

        setOrientation(VERTICAL);
        // Passing true attaches the layout's children directly to this view, so ButterKnife can
        // find them in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.message_board, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        // The board stays hidden until showData decides from the loaded data.
        setVisibility(GONE);

        pagerAdapter = new MessageBoardPagerAdapter(getContext());

        vpMessageBoard.setAdapter(pagerAdapter);
        // The margin is read in pixels and used as is.
        vpMessageBoard.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin));

        circleIndicator.setViewPager(vpMessageBoard);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            subscriptions.add(
                    viewModel.getMessageBoardData().subscribe(
                            this::showData,
                            this::showError
                    )
            );
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends every pending data request, so no callback reaches a detached view.
        subscriptions.unsubscribe();
        super.onDetachedFromWindow();
    }

    private void showData(MessageBoardData data) {
        this.data = data;
        pagerAdapter.setMessages(data.getMessages());

        setVisibility(data.isBoardVisible() ? VISIBLE : GONE);
        circleIndicator.setVisibility(data.isIndicatorVisible() ? VISIBLE : GONE);

        // Track the initially shown page
        if (data.isBoardVisible()) {
            // Calls the page handler itself, so the banner shown first is tracked along with later
            // swipes.
            onPageSelected(0);
        }
    }

    private void showError(Throwable error) {
        setVisibility(GONE);
        Timber.d(error, "Error retrieving messages from mars");
    }

    @OnPageChange(R.id.message_board_view_pager)
    public void onPageSelected(int position) {
        // Nothing is tracked while no data has arrived or the list is empty. Otherwise the message
        // at this position supplies the tracking name.
        if (data != null && !data.getMessages().isEmpty()) {
            activity.trackEvent(TrackedEvents.viewMessageBoardBanner, data.getMessages().get(position).getTrackingName());
        }
    }
}
