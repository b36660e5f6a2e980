/*
 * Static helpers that each wrap a single platform or java.nio call. They build relative paths from
 * segments, set a notification channel's sound, register a broadcast receiver that only senders
 * holding a named permission can reach, and mark a node as focused by default. No state is kept,
 * so the calls may come in any order.
 */
package obfuscated;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import de.talvovio.meincongstar.core.ui.MainActivity;

import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class AndroidUtils {

    /**
     * An empty first segment makes the segments join into a relative path: {"a","b"} gives a/b,
     * and an empty array gives the empty path.
     */
    public static Path buildPath(String[] pathList) {
        return Paths.get("", pathList);
    }

    public static void setChannelSound(NotificationChannel channel, Uri sound) {
        channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
    }

    public static void registerSendReceiver(MainActivity context, hD5 receiver, IntentFilter filter, Handler handler) {
        context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", handler, 2);
    }

    public static void enableFocusByDefault(NJ5 node) {
        node.setFocusedByDefault(true);
    }

    public static Path buildParentPath(String[] pathList) {
        // {"a","b"} gives ../a/b.
        return Paths.get("..", pathList);
    }
}
