/*
 * Binds the message board's pager and circle indicator into a MessageBoardImpl and routes the
 * pager's page selections to its onPageSelected. unbind() undoes both. The pager view and its
 * listener are kept so that unbind() can remove exactly that listener.
 */
package de.talvovio.meincongstar.features.messageboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;

public class MessageBoardImpl_ViewBinding<T extends MessageBoardImpl> implements Unbinder {
    protected T target;
    private View pagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MessageBoardImpl_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the page listener, so its error text names both.
        view = Utils.findRequiredView(source, R.id.message_board_view_pager, "field 'vpMessageBoard' and method 'onPageSelected'");
        target.vpMessageBoard = Utils.castView(view, R.id.message_board_view_pager, "field 'vpMessageBoard'", ViewPager.class);
        pagerView = view;
        // Only page selection is forwarded. Scroll progress and scroll-state changes are ignored.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.message_board_circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind() works once. A repeat finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vpMessageBoard = null;
        target.circleIndicator = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
        // Dropping these references after the listener is removed lets the pager and the listener
        // be collected along with the view.
        pageChangeListener = null;
        pagerView = null;

        this.target = null;
    }
}
