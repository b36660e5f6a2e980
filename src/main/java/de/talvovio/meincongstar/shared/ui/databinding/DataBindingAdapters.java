/*
 * Binding adapters and one inverse adapter that let layout expressions push LiveData values,
 * resources and flags into views: text, dates, radio and checkbox state, start drawables, images,
 * backgrounds, fonts, a progress dialog and RecyclerView content. The validated adapters first
 * register the view with the ValidationController as the resolver for its LiveData. They then copy
 * the current value into the view only when it differs. Adapters that take a resource id treat 0
 * or null as "leave the view as it is". The progress dialog adapter keeps one dialog per view in a
 * view tag and drives it from LiveData through an activity observer plus attach and detach
 * callbacks.
 */
package de.talvovio.meincongstar.shared.ui.databinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.ui.GenericRecyclerViewAdapter;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioDividerItemDecoration;
import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog;
import de.talvovio.meincongstar.shared.ui.validation.ValidationController;
import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;
import de.talvovio.meincongstar.shared.util.DrawableUtil;
import de.talvovio.meincongstar.shared.util.FontUtil;
import de.talvovio.meincongstar.shared.util.ViewUtility;
import de.talvovio.meincongstar.shared.util.html.FormatHtmlKt;

import java.util.List;

import org.threeten.bp.LocalDate;

public class DataBindingAdapters {

    @BindingAdapter("onFocusChange")
    public static void bindFocusChangeListener(EditText editText, View.OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    @BindingAdapter(value = {"textData", "validationController"})
    @SuppressWarnings("unused")
    public static void bindValidatedText(EditText editText, MutableLiveData<String> textData, ValidationController validationController) {
        // A missing LiveData skips both the resolver registration and the text update.
        if (textData == null) {
            return;
        }

        // Maps this LiveData to the EditText for the ValidationController; the resolver ignores
        // its argument and returns this view.
        validationController.setViewResolver(textData, value -> editText);

        setTextIfChanged(editText, textData.getValue());
    }

    @BindingAdapter(value = {"dateData", "validationController"})
    @SuppressWarnings("unused")
    public static void bindValidatedDate(EditText editText, MutableLiveData<LocalDate> textData, ValidationController validationController) {
        //noinspection unchecked
        validationController.setViewResolver(textData, value -> editText);

        // The LocalDate is rendered with DateTimeUtils.formatDate before the comparison, so the
        // field holds formatted text; getDateValue parses it back for the reverse direction.
        String text = DateTimeUtils.formatDate(textData.getValue());
        setTextIfChanged(editText, text);
    }

    @BindingAdapter(value = {"textData", "validationController"})
    @SuppressWarnings("unused")
    public static void bindValidatedTextView(TextView textView, MutableLiveData<String> textData, ValidationController validationController) {
        //noinspection unchecked
        validationController.setViewResolver(textData, value -> textView);

        setTextIfChanged(textView, textData.getValue());
    }

    /**
     * Calls setText only when the text differs, so a rebind caused by the view's own edit does not
     * set the text again and re-fire its text listeners. Null counts as equal to empty: null
     * against "" skips, while null against "abc" sets null and clears the view.
     */
    private static void setTextIfChanged(TextView textView, String text) {
        String oldText = textView.getText().toString();
        if (text == null ? !TextUtils.isEmpty(oldText) : !text.equals(oldText)) {
            textView.setText(text);
        }
    }

    @BindingAdapter(value = {"checkedData", "validationController"})
    @SuppressWarnings("unused")
    public static void bindValidatedRadioGroup(RadioGroup radioGroup, MutableLiveData<Integer> checkedData, ValidationController validationController) {
        //noinspection unchecked
        validationController.setViewResolver(checkedData, value -> radioGroup);

        // Only the view-to-data direction is handled; the group's checked button is never set from
        // checkedData. The id is boxed so it can be compared with a LiveData that may hold null,
        // and setValue is skipped when the id is already stored, so observers are not notified
        // twice. The listener is replaced on every rebind.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (!Integer.valueOf(checkedId).equals(checkedData.getValue())) {
                checkedData.setValue(checkedId);
            }
        });
    }

    @BindingAdapter(value = {"checkedData", "validationController"})
    @SuppressWarnings("unused")
    public static void bindValidatedCheckBox(AppCompatCheckBox checkBox, MutableLiveData<Boolean> checkedData, ValidationController validationController) {
        //noinspection unchecked
        validationController.setViewResolver(checkedData, value -> checkBox);

        // A null value leaves the box as it is; otherwise setChecked runs only on a mismatch, so
        // an unchanged value does not fire the box's change listeners.
        if (checkedData.getValue() != null && checkBox.isChecked() != checkedData.getValue()) {
            checkBox.setChecked(checkedData.getValue());
        }
    }

    @BindingAdapter("app:drawableStartCompat")
    @SuppressWarnings("unused")
    public static void setTextDrawableRes(TextView view, @DrawableRes int imageRes) {
        // Without an explicit tint, the start drawable is tinted white.
        DrawableUtil.setStartDrawableTinted(view, imageRes, Color.WHITE);
    }

    @BindingAdapter(value = {"app:drawableStartCompat", "app:tint"})
    @SuppressWarnings("unused")
    public static void setTextDrawableResTinted(TextView view, int imageRes, @ColorInt int tint) {
        DrawableUtil.setStartDrawableTinted(view, imageRes, tint);
    }

    @BindingAdapter(value = {"app:drawableStartCompat", "app:tint"})
    @SuppressWarnings("unused")
    public static void setTextDrawableTinted(TextView view, Drawable drawable, @ColorInt int tint) {
        DrawableUtil.setStartDrawableTinted(view, drawable, tint);
    }

    @BindingAdapter("app:drawableStartCompat")
    @SuppressWarnings("unused")
    public static void setTextDrawableResIfSet(TextView view, int imageRes) {
        // Resource id 0 means no drawable, so the current start drawable is kept.
        if (imageRes != 0) {
            DrawableUtil.setStartDrawableRes(view, imageRes);
        }
    }

    @BindingAdapter(value = {"text", "customFontProvider"})
    @SuppressWarnings("unused")
    public static void setTextResWithFont(TextView view, boolean customFontProvider, @Nullable @StringRes Integer stringRes) {
        setTextResNullable(view, stringRes);
        // Runs after the text is set (null or 0 leaves the text unchanged); a new FontUtil with a
        // CustomFontProvider is built on each call, with nothing cached between bindings.
        if (customFontProvider) {
            FontUtil fontUtil = new FontUtil(new CustomFontProvider());
            fontUtil.applyCustomFont(view);
        }
    }

    @BindingAdapter("srcCompat")
    public static void setImageResNullable(ImageView imageView, @DrawableRes @Nullable Integer imageRes) {
        // Null keeps the current image instead of clearing it; a non-null id goes through
        // setImageRes, which also ignores 0.
        if (imageRes != null) {
            setImageRes(imageView, imageRes);
        }
    }

    @BindingAdapter("srcCompat")
    public static void setImageRes(ImageView imageView, @DrawableRes int imageRes) {
        if (imageRes != 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), imageRes));
        }
    }
    
    @BindingAdapter({"srcCompat", "tint"})
    public static void setImageResTinted(ImageView imageView, @DrawableRes int imageRes, @ColorInt int tint) {
        if (imageRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), imageRes);
            // The tint is applied to the drawable before it is set; the result of withColorTint is
            // discarded, and the same drawable instance is passed to the view.
            DrawableUtil.withColorTint(drawable, tint);
            imageView.setImageDrawable(drawable);
        }
    }

    @BindingAdapter("background")
    public static void setBackgroundKeepPadding(View view, @Nullable Drawable background) {
        // A null background keeps the existing one instead of clearing it.
        if (background == null) {
            return;
        }

        // Padding is read before setBackground, because setting a background can replace the
        // view's padding with the drawable's own padding (for example a nine-patch); restoring it
        // keeps the layout spacing unchanged.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();

        view.setBackground(background);
        view.setPadding(left, top, right, bottom);
    }


    @BindingAdapter(value = {"text", "customFontProvider"})
    public static void setTextWithFont(TextView view, boolean customFontProvider, String text) {
        // The plain text is set first, then the custom font is applied if requested, in the same
        // way as setTextResWithFont.
        view.setText(text);
        if (customFontProvider) {
            FontUtil fontUtil = new FontUtil(new CustomFontProvider());
            fontUtil.applyCustomFont(view);
        }
    }

    /** [text] with its markup applied (bold, links, line breaks). */
    @BindingAdapter(value = {"formattedText", "customFontProvider"})
    public static void setFormattedText(TextView view, boolean customFontProvider, String text) {
        // setTextWithFont runs first only for its font handling: the plain text it sets is at once
        // replaced by the result of formatHtml, which is built with the view's resources.
        setTextWithFont(view, customFontProvider, text);
        view.setText(FormatHtmlKt.formatHtml(text, view.getResources()));
    }

    @BindingAdapter("android:text")
    public static void setTextResNullable(TextView view, @Nullable @StringRes Integer stringRes) {
        // Null skips the update; a non-null id goes through setTextRes, where 0 is ignored as
        // well.
        if (stringRes != null) {
            setTextRes(view, stringRes);
        }
    }

    @BindingAdapter("android:text")
    public static void setTextRes(TextView view, @StringRes int stringRes) {
        if (stringRes != 0) {
            view.setText(stringRes);
        }
    }

    @InverseBindingAdapter(attribute = "android:text")
    public static LocalDate getDateValue(EditText editText) {
        // Reverse direction of android:text for date fields: the shown text goes to
        // DateTimeUtils.parseDate, matching the formatDate call in bindValidatedDate.
        final String date = editText.getText().toString();
        return DateTimeUtils.parseDate(date);
    }

    @BindingAdapter("enabled")
    public static void setSwitchEnabled(SwitchCompat switchCompat, Boolean enabled) {
        // A null flag disables the switch.
        switchCompat.setEnabled(enabled != null ? enabled : false);
    }

    @BindingAdapter(value = {"progressDialog", "progressDialogMessage"}, requireAll = false)
    public static void bindProgressDialog(View view, MutableLiveData<Boolean> progressDialog, @Nullable MutableLiveData<Integer> progressDialogMessage) {
        // One dialog per view: once a dialog is stored in the tag, every later rebind returns
        // here, so a different progressDialog or message LiveData passed in a later binding is not
        // picked up.
        Object tag = view.getTag(R.id.progress_dialog_tag);
        if (tag != null) {
            return;
        }

        if (progressDialogMessage == null) {
            // Without a message LiveData, a BindableField holding the default string resource is
            // used, so the message lookups below always have a source.
            progressDialogMessage = new BindableField<>(R.string.progress_dialog_message);
        }

        Context context = view.getContext();
        TalvovioProgressDialog dialog = new TalvovioProgressDialog(context);
        // The tag is stored before the first show, so the guard above already sees the dialog on
        // any rebind.
        view.setTag(R.id.progress_dialog_tag, dialog);

        // Not cancelable: the dialog closes only when the flag turns false or the view leaves its
        // window.
        dialog.setCancelable(false);
        showProgressDialog(progressDialogMessage, dialog, progressDialog.getValue());

        // This copy exists because progressDialogMessage is reassigned above and is therefore not
        // effectively final, but the listener and the observer lambda below must capture it.
        MutableLiveData finalProgressDialogMessage = progressDialogMessage;
        // Reapplies the current flag when the view is attached again, and closes a showing dialog
        // when the view leaves its window.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                //noinspection unchecked
                showProgressDialog(finalProgressDialogMessage, dialog, progressDialog.getValue());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Live updates come only from this observer, which is tied to the lifecycle of the
        // enclosing BaseActivity; if none is found, the dialog changes only on the first bind and
        // on attach.
        BaseActivity activity = ViewUtility.findBaseActivity(view);
        if (activity != null) {
            //noinspection unchecked
            progressDialog.observe(activity, showProgressDialog ->
                    showProgressDialog(finalProgressDialogMessage, dialog, showProgressDialog));
        }
    }

    private static void showProgressDialog(MutableLiveData progressDialogMessage, TalvovioProgressDialog dialog, Boolean show) {
        // A null message becomes 0, which the overload below maps to the default string; a
        // non-null value is cast to int, so the LiveData must hold an Integer.
        Object message = progressDialogMessage.getValue();
        showProgressDialog(show, message != null ? (int) message : 0, dialog);
    }

    private static void showProgressDialog(Boolean show, int message, TalvovioProgressDialog dialog) {
        // Example: message 0 resolves R.string.progress_dialog_message, and any other value is
        // used as a string resource id. The message is refreshed even while the dialog stays
        // hidden.
        int stringRes = message == 0 ? R.string.progress_dialog_message : message;
        String messageText = dialog.getContext().getString(stringRes);
        dialog.setMessage(messageText);
        // A null flag counts as false; show and dismiss are called only when the showing state
        // actually changes.
        if (show != null && show) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @BindingAdapter("itemStrings")
    public static void setCheckMarkItems(CheckMarkListView listView, List<String> strings) {
        // A null list leaves the current items in place.
        if (strings != null) {
            listView.setItems(strings);
        }
    }

    @BindingAdapter(value = {"recyclerViewAdapter", "items", "clickListener"}, requireAll = false)
    public static void bindRecyclerView(RecyclerView recyclerView, GenericRecyclerViewAdapter adapter, List items, GenericRecyclerViewAdapter.OnListItemViewClickListener clickListener) {
        // The view, adapter and items are all required even though requireAll is false; only
        // clickListener may be absent.
        if (recyclerView == null || adapter == null || items == null) {
            throw new IllegalArgumentException("recyclerView, adapter and list must not be null!");
        }

        Context context = recyclerView.getContext();

        // A new LinearLayoutManager replaces any existing one on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds the divider decoration only once per recycler view.
        boolean hasDivider = false;
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) instanceof TalvovioDividerItemDecoration) {
                hasDivider = true;
            }
        }
        if (!hasDivider) {
            recyclerView.addItemDecoration(new TalvovioDividerItemDecoration(context));
        }

        // Items go into the adapter before it is attached; a null clickListener keeps whatever
        // listener the adapter already has.
        adapter.setItems(items);
        if (clickListener != null) {
            adapter.setClickListener(clickListener);
        }

        recyclerView.setAdapter(adapter);
    }

    /** The start drawable [imageRes] tinted with the colour resource [colorRes] (the confirm pages' external-link buttons). */
    public static void setTintedDrawable(TextView view, @DrawableRes int imageRes, int colorRes) {
        DrawableUtil.setStartDrawableTinted(view, imageRes, colorRes);
    }

    /** Shows the progress dialog over [view]'s window while [loading] (or [alsoLoading]) is true; unset counts as false. */
    public static void showLoading(View view, @Nullable androidx.lifecycle.LiveData<Boolean> loading, @Nullable androidx.lifecycle.LiveData<Boolean> alsoLoading) {
        // Example: loading holds true and alsoLoading is null, so true is passed; when both are
        // null or false, false is passed.
        CheckoutBindingAdapters.INSTANCE.showProgressDialog(view,
                (loading != null && Boolean.TRUE.equals(loading.getValue())) || (alsoLoading != null && Boolean.TRUE.equals(alsoLoading.getValue())));
    }
}
