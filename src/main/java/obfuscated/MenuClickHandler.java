/*
 * Menu item listener whose kind selects one of two actions. Kind 0 runs an ActionItem's onClick
 * with the session from a TextSelectionMenu callback. Any other kind launches a
 * TextClassification's intent through a PendingIntent. Both branches report the click as handled.
 */
package obfuscated;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickHandler implements MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final Object context;
    public final Object payload;

    public MenuClickHandler(int kind, Object context, Object payload) {
        this.kind    = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Object ctx = context;
        Object pay = payload;
        switch (kind) {
            case 0: {
                TextSelectionMenu.MenuCallback mc = (TextSelectionMenu.MenuCallback) pay;
                ((ActionItem) ctx).onClick.invoke(mc.session);
                return true;
            }
            default: {
                TextClassification entity = (TextClassification) pay;
                ClassificationHolder holder = ClassificationHolder.INSTANCE;
                String label = entity.getText();
                // The text's hash becomes the request code, so different texts tend to get
                // separate PendingIntents rather than one updating another; null text gives 0.
                int code = label != null ? label.hashCode() : 0;
                Intent intent = entity.getIntent();
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                PendingIntent pi = PendingIntent.getActivity((Context) ctx, code, intent, 201326592);
                PendingIntentSender.send(pi);
                return true;
            }
        }
    }
}
