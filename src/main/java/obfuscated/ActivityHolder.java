/*
 * Wraps an Activity after rejecting null, and exposes it as a public final field for other code to
 * read.
 */
package obfuscated;

import android.app.Activity;

import androidx.credentials.playservices.HiddenActivity;

@Annotation3
public class ActivityHolder {
  public final Activity activity;

  public ActivityHolder(HiddenActivity activity) {
    Preconditions3.checkNotNull(activity, "Activity must not be null");
    this.activity = activity;
  }
}
