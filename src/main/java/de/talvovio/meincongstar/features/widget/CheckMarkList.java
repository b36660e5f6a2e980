/*
 * Vertical LinearLayout that turns a text array given in XML into stacked rows, one inflated
 * check_list_item per entry, with a divider drawable only between rows. Every constructor goes
 * through applyStyle, which sets up the layout first and then reads the attribute and adds the
 * rows.
 */
package de.talvovio.meincongstar.features.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talvovio.meincongstar.R;

/**
 * Custom View which provides a list!
 */

public class CheckMarkList extends LinearLayout {


    public CheckMarkList(Context context, @Nullable AttributeSet attrs) {
        // Passing 0 as defStyleAttr means no theme attribute supplies default styling.
        this(context, attrs, 0);
    }

    public CheckMarkList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckMarkList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyStyle(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Applies layout style and resources to the view
     */
    private void applyStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        configureLayout();
        TypedArray style = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CheckMarkList,
                defStyleAttr,
                defStyleRes);
        CharSequence[] items = null;
        try {
            // Index 0 is the first attribute declared in R.styleable.CheckMarkList. It is null
            // when the attribute is unset, which leaves the list empty.
            items = style.getTextArray(0);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading it throws.
            style.recycle();
        }

        if (items != null) {
            for (CharSequence item : items) {
                addItem(item);
            }
        }
    }

    /**
     * Configures the layout
     */
    private void configureLayout() {
        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.empty_divider));
        // Dividers appear only in the middle: three items get two dividers, with none above the
        // first item or below the last.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }


    /**
     * Adds an item to the list.
     */
    private void addItem(CharSequence content) {
        // Inflated without a parent, so addView gives the row default vertical LinearLayout
        // params: full width and wrapped height.
        View item = inflate(getContext(), R.layout.check_list_item, null);
        TextView contentTextView = (TextView) item.findViewById(R.id.checklist_item_content);
        contentTextView.setText(content);
        addView(item);
    }

}
