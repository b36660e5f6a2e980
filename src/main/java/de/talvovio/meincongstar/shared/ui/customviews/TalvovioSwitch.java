/*
 * Compound control that builds a text label and a SwitchCompat in code, both created from the same
 * attributes, with the switch pinned right and the label to its left. Checked state and listener
 * calls go straight to the inner switch.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.widget.TalvovioTextView;

/**
 * The talvovio switch.
 */
public class TalvovioSwitch extends RelativeLayout {

    TextView labelView;
    SwitchCompat switchControl;

    @BindDimen(R.dimen.switch_text_padding)
    int switchTextPadding;

    public TalvovioSwitch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalvovioSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Binding must come first: it fills switchTextPadding, which the switch margin below
        // reads.
        ButterKnife.bind(this);

        // Both children receive the layout's own attrs, so XML attributes apply to the label and
        // the switch alike.
        labelView = new TalvovioTextView(context, attrs, defStyleAttr);
        labelView.setId(R.id.talvovio_switch_text);
        RelativeLayout.LayoutParams labelParams;
        labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // This rule points at the switch id, which is set before either view is added, so the
        // RelativeLayout can resolve it at layout time.
        labelParams.addRule(RelativeLayout.LEFT_OF, R.id.talvovio_switch_control);
        labelView.setLayoutParams(labelParams);

        switchControl = new SwitchCompat(context, attrs, defStyleAttr);
        switchControl.setId(R.id.talvovio_switch_control);
        // The label shows the text, so the switch's own text and on/off text are cleared.
        switchControl.setText(null);
        switchControl.setShowText(false);
        RelativeLayout.LayoutParams switchParams;
        switchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        switchParams.setMargins(switchTextPadding, 0, 0, 0);
        switchControl.setLayoutParams(switchParams);

        addView(labelView);
        addView(switchControl);
    }

    /**
     * Sets the checked value of this switch.
     */
    public void setChecked(Boolean checked) {
        // The value is unboxed here, so a null Boolean throws NullPointerException.
        switchControl.setChecked(checked);
    }

    /**
     * Sets a {@link CompoundButton.OnCheckedChangeListener}.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchControl.setOnCheckedChangeListener(listener);
    }
}
