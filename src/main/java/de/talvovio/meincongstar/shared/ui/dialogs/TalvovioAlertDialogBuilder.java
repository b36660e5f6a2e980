/*
 * Builds app alert dialogs on AlertDialog.Builder and exposes only the narrow TalvovioAlertDialog
 * interface. Titles go through the injected FontUtil so they use the custom font, which is why
 * injection happens in the constructor before any setter can run. Button, cancel, dismiss and item
 * listeners are wrapped so callers never see the raw AlertDialog. create() passes the built dialog
 * and the remembered message to the wrapper, and show() is create() followed by show().
 */
package de.talvovio.meincongstar.shared.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.util.FontUtil;

import javax.inject.Inject;

/**
 * Wraps AlertDialog.Builder; all callbacks receive one shared TalvovioDialogImpl, whose dialog is
 * set only by create().
 */
public class TalvovioAlertDialogBuilder {

    @Inject
    FontUtil fontUtil;

    @NonNull
    private final AlertDialog.Builder builder;
    private TalvovioDialogImpl dialogImpl;

    private CharSequence message;
    @NonNull
    private Context context;

    public TalvovioAlertDialogBuilder(@NonNull Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        dialogImpl = new TalvovioDialogImpl();

        // Fills fontUtil; setTitle and setTitleRes dereference it, so the context must lead to an
        // injector that provides FontUtil.
        Injector.fromContext(context).inject(this);
    }

    public TalvovioAlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        // The text is also kept in message, which create() copies into the wrapper.
        this.message = message;
        return this;
    }

    public TalvovioAlertDialogBuilder setMessageRes(@StringRes int messageRes) {
        builder.setMessage(messageRes);
        // Resolved here so that message holds the same text the builder shows.
        message = context.getString(messageRes);
        return this;
    }

    public TalvovioAlertDialogBuilder setTitleRes(@StringRes int titleRes) {
        CharSequence title = fontUtil.buildCustomFontText(context, context.getString(titleRes));
        builder.setTitle(title);
        return this;
    }

    public TalvovioAlertDialogBuilder setTitle(String title) {
        builder.setTitle(fontUtil.buildCustomFontText(context, title));
        return this;
    }

    /**
     * The int overloads of setMessage and setTitle just forward to their Res variants.
     */
    public TalvovioAlertDialogBuilder setMessage(@StringRes int messageRes) {
        return setMessageRes(messageRes);
    }

    public TalvovioAlertDialogBuilder setTitle(@StringRes int titleRes) {
        return setTitleRes(titleRes);
    }

    public TalvovioAlertDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public TalvovioAlertDialogBuilder setPositiveButton(@StringRes int textRes, TalvovioDialogCallback callback) {
        // The raw dialog and the button index are dropped; AlertDialog closes the dialog itself
        // after a button click.
        builder.setPositiveButton(textRes, (dialog, which) -> invokeCallback(callback));
        return this;
    }

    public TalvovioAlertDialogBuilder setPositiveButtonText(String text, TalvovioDialogCallback callback) {
        builder.setPositiveButton(text, (dialog, which) -> invokeCallback(callback));
        return this;
    }

    public TalvovioAlertDialogBuilder setPositiveButton(String text, TalvovioDialogCallback callback) {
        return setPositiveButtonText(text, callback);
    }

    public TalvovioAlertDialogBuilder setNegativeButton(String text, TalvovioDialogCallback callback) {
        return setNegativeButtonText(text, callback);
    }

    public TalvovioAlertDialogBuilder setNegativeButton(@StringRes int textRes, TalvovioDialogCallback callback) {
        builder.setNegativeButton(textRes, (dialog, which) -> invokeCallback(callback));
        return this;
    }

    public TalvovioAlertDialogBuilder setNegativeButtonText(String text, TalvovioDialogCallback callback) {
        builder.setNegativeButton(text, (dialog, which) -> invokeCallback(callback));
        return this;
    }

    public TalvovioAlertDialogBuilder setNeutralButton(@StringRes int textRes, TalvovioDialogCallback callback) {
        builder.setNeutralButton(textRes, (dialog, which) -> invokeCallback(callback));
        return this;
    }

    public TalvovioAlertDialogBuilder setIcon(Drawable icon) {
        builder.setIcon(icon);
        return this;
    }

    public TalvovioAlertDialogBuilder setOnCancelCallback(TalvovioDialogCallback callback) {
        // Cancel is reported separately from dismiss; a cancel is followed by the dismiss listener
        // too.
        builder.setOnCancelListener((dialog) -> invokeCallback(callback));
        return this;
    }

    public TalvovioAlertDialogBuilder setOnDismissCallback(TalvovioDialogCallback callback) {
        builder.setOnDismissListener((dialog) -> invokeCallback(callback));
        return this;
    }

    public TalvovioAlertDialog create() {
        AlertDialog dlg = builder.create();
        // The same wrapper is reused on every create(), so a second call points every earlier
        // returned reference and every callback at the new dialog.
        dialogImpl.dialog = dlg;
        dialogImpl.message = message;
        return dialogImpl;
    }

    public TalvovioAlertDialog show() {
        TalvovioAlertDialog dlg = create();
        dlg.show();
        return dlg;
    }

    public TalvovioAlertDialogBuilder setItemsAdapter(final ListAdapter adapter, final TalvovioItemDialogCallback callback) {
        // The clicked position is passed on unchanged; a null callback ignores item clicks.
        builder.setAdapter(adapter, (dialog, which) -> {
            if (callback != null) {
                callback.onItemClick(dialogImpl, which);
            }
        });
        return this;
    }

    /**
     * A null callback is skipped, so a button can be added with no action of its own.
     */
    private void invokeCallback(TalvovioDialogCallback callback) {
        if (callback != null) {
            callback.callback(dialogImpl);
        }
    }

    /**
     * Returns the configured builder without showing it. The negative button and a cancel (back
     * key or a touch outside) both run neutralClickedAction, so declining has a single path;
     * either Runnable may be null.
     */
    public static TalvovioAlertDialogBuilder createOpenLinkDialog(final Context context, final Runnable okClickedAction, final Runnable neutralClickedAction) {
        TalvovioAlertDialogBuilder dialogBuilder = new TalvovioAlertDialogBuilder(context);
        dialogBuilder.setTitleRes(R.string.open_link_dialog_title);
        dialogBuilder.setMessageRes(R.string.open_link_dialog_message);
        dialogBuilder.setPositiveButton(R.string.dialog_positive, (d) -> runIfNn(okClickedAction));
        dialogBuilder.setNegativeButton(R.string.dialog_negative, (d) -> runIfNn(neutralClickedAction));
        dialogBuilder.setOnCancelCallback((d) -> runIfNn(neutralClickedAction));
        return dialogBuilder;
    }

    private static void runIfNn(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public interface TalvovioItemDialogCallback {

        void onItemClick(DialogInterface dialog, int which);

    }

    public interface TalvovioDialogCallback {

        void callback(DialogInterface dialog);

    }

    /**
     * Delegates to the AlertDialog set by create(); dialog is null until then, so none of these
     * methods may be called before create(). The stored message is not read here.
     */
    private static class TalvovioDialogImpl implements TalvovioAlertDialog {

        private AlertDialog dialog;
        private CharSequence message;

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }

        @Override
        public void show() {
            dialog.show();
        }

        @Override
        public void cancel() {
            dialog.cancel();
        }

        @Override
        public void dismiss() {
            dialog.dismiss();
        }

    }

}
