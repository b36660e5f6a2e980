package de.talvovio.meincongstar.shared.ui.dialogs;

import android.content.DialogInterface;

/**
 * Interface for a generic alert dialog. Is basically the same like a regular AlertDialog.
 * <p>
 * Use a TalvovioAlertDialogBuilder's create/show method to obtain an instance of TalvovioAlertDialog.
 *
 * @see TalvovioAlertDialogBuilder
 */
public interface TalvovioAlertDialog extends DialogInterface {

    /**
     * See {@link androidx.appcompat.app.AlertDialog#isShowing()}.
     */
    boolean isShowing();

    /**
     * See {@link androidx.appcompat.app.AlertDialog#show()}.
     */
    void show();

}
