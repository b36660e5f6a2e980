/*
 * Turns a list of action buttons into notification actions, each carrying a PendingIntent that
 * reports the button tap back to the app. An optional JSON payload is parsed once into a map, and
 * each button's entry in it is attached to that button's intent. Foreground buttons route to an
 * activity and the others to a broadcast receiver. Labels fall back to a string resource and then
 * to an empty string, and descriptions fall back to the label.
 */
package obfuscated;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.core.graphics.drawable.IconCompat;

import com.urbanairship.UALog;
import com.urbanairship.push.NotificationProxyActivity;
import com.urbanairship.push.NotificationProxyReceiver;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Builds notification action buttons.
 */
public class NotificationActionBuilder {

    public final ArrayList<ActionButton> actions;

    /**
     * Creates an action button builder.
     *
     * @param actions List of action buttons.
     */
    public NotificationActionBuilder(ArrayList<ActionButton> actions) {
        // Copies the list, so later changes to the caller's list do not alter the buttons built
        // here.
        this.actions = new ArrayList<>(actions);
    }

    /**
     * Creates the notification actions for the action buttons.
     *
     * @param context The application context.
     * @param info The notification info.
     * @param actionsPayload JSON map of button actions keyed by button id, may be null or empty.
     * @return The notification actions.
     */
    public final ArrayList<NotificationSupport.Action> buildNotificationActions(Context context, NotificationParams info, String actionsPayload) {
        ArrayList<NotificationSupport.Action> notificationActions = new ArrayList<>();
        JsonFields dynamicButtonJson = null;

        // A malformed payload is logged and treated as absent, so the buttons are still built,
        // just without per-button actions.
        if (!TextChecks.isEmpty(actionsPayload)) {
            try {
                dynamicButtonJson = ParsedJson.parse(actionsPayload).asMap();
            } catch (InvalidJsonException e) {
                UALog.e(e, "Failed to parse notification actions payload: %s", actionsPayload);
            }
        }

        // Iterates over a copy, so changes to actions during the loop do not affect this pass.
        for (ActionButton actionButton : new ArrayList<>(actions)) {
            // Initialize an intent to add the notification actions.
            Intent responseIntent = new Intent()
                    .setAction("com.urbanairship.push.ACTION_NOTIFICATION_RESPONSE")
                    .addCategory(UUID.randomUUID().toString())
                    .putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE", info.message.getPushBundle())
                    .putExtra("com.urbanairship.push.NOTIFICATION_ID", info.notificationId)
                    .putExtra("com.urbanairship.push.NOTIFICATION_TAG", info.tag)
                    .putExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID", actionButton.id);

            // With a payload, the button's entry is looked up by its id and serialized back to a
            // JSON string; without a payload the extra is null.
            String buttonActions = dynamicButtonJson == null ? null
                    : dynamicButtonJson.get(actionButton.id).toJson(Boolean.FALSE);

            responseIntent.putExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ACTIONS_PAYLOAD", buttonActions)
                    .putExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_FOREGROUND", actionButton.foreground);

            // The label text falls back to the label resource, then to an empty string.
            String label = actionButton.label;
            if (label == null) {
                int labelResource = actionButton.labelResource;
                // A labelResource of 0 counts as no resource, so the label stays null and then
                // becomes empty.
                if (labelResource != 0) {
                    label = context.getString(labelResource);
                }
            }
            if (label == null) {
                label = "";
            }
            String description = actionButton.description;
            // The content description defaults to the resolved label, so it is never null.
            if (description == null) {
                description = label;
            }

            responseIntent.putExtra("com.urbanairship.push.EXTRA_NOTIFICATION_ACTION_BUTTON_DESCRIPTION", description);

            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE fixes the extras set above once the PendingIntent exists; foreground
            // taps start NotificationProxyActivity through getActivity, and the others reach
            // NotificationProxyReceiver through getBroadcast.
            if (actionButton.foreground) {
                responseIntent.setClass(context, NotificationProxyActivity.class);
                pendingIntent = PendingIntent.getActivity(context, 0, responseIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                responseIntent.setClass(context, NotificationProxyReceiver.class);
                pendingIntent = PendingIntent.getBroadcast(context, 0, responseIntent, PendingIntent.FLAG_IMMUTABLE);
            }

            // Add the action
            NotificationSupport.Action.Builder action = new NotificationSupport.Action.Builder(actionButton.icon == 0 ? null : IconCompat.createWithResource(null, "", actionButton.icon),
                    Html.fromHtml(label, Html.FROM_HTML_MODE_LEGACY), pendingIntent, new Bundle());
            // The button's own extras are merged into the action's extras bundle.
            action.extras.putAll(actionButton.extras);

            notificationActions.add(action.build());
        }

        return notificationActions;
    }

    public static class ActionBucket {
        public final ArrayList items = new ArrayList<>();
    }
}
