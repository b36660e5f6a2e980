/*
 * Reads and writes the system clipboard through the host's ClipboardManager, wrapping the primary
 * clip in a ClipContent on read.
 */
package obfuscated

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build

@DataClassAnnotation
public class ClipboardAccessImpl(
  public val host: ClipboardHost
) : ClipboardAccess {
  public override var clip: ClipContent?
    get() {
      val primaryClip: ClipData? = this.host.clipboardManager.primaryClip;
      if (primaryClip != null) {
        return ClipContent(primaryClip);
      }

      // When there is no primary clip, this returns null rather than an empty ClipContent.
      return null;
    }

    set(value) {
      val manager: ClipboardManager = this.host.clipboardManager;
      if (value == null) {
        // clearPrimaryClip exists only from API 28, so older devices get an empty plain-text clip
        // instead.
        if (Build.VERSION.SDK_INT >= 28) {
          manager.clearPrimaryClip();
        } else {
          manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
      } else {
        manager.setPrimaryClip(value.clipData);
      }
    }


  public override fun getClipboardManager(): ClipboardManager {
    return this.host.clipboardManager;
  }
}
