/*
 * Menu-item click listener that fires the PendingIntent of its RemoteAction through
 * PendingIntentSender and reports every click as handled.
 */
package obfuscated;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {

    public final RemoteAction remoteAction;

    public RemoteActionClickListener(final RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        PendingIntent actionIntent = remoteAction.getActionIntent();
        PendingIntentSender.send(actionIntent);
        // Returning true tells the menu the click was consumed, so no further handling runs for
        // it.
        return true;
    }
}
