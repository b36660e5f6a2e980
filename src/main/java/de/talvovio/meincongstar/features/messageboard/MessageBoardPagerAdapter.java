/*
 * Feeds the message board pager one inflated item view per message. setMessages replaces the list
 * and notifies the pager, which then asks for views by position and removes them when it drops
 * them.
 */
package de.talvovio.meincongstar.features.messageboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import de.talvovio.meincongstar.R;

import java.util.ArrayList;
import java.util.List;

public class MessageBoardPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Message> messages = new ArrayList<>();

    MessageBoardPagerAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<Message> messages) {
        // The list is kept as given, not copied, so the pager sees later caller edits only after
        // another notifyDataSetChanged.
        this.messages = messages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MessageBoardItemView view = (MessageBoardItemView) LayoutInflater.from(context).inflate(R.layout.message_board_item_view, container, false);
        view.bind(this.messages.get(position));

        // Inflating with false leaves attachment to this method, which adds the view itself before
        // returning it as the page key.
        container.addView(view);

        view.requestLayout();

        return view;
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page key is the view itself, so a page matches only its own view.
        return view.equals(o);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
