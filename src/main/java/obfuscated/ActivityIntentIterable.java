/*
 * Holds a public, mutable list of intents tied to an AppCompatActivity. Iterating the object walks
 * that list in insertion order, and the nested interface lets a type supply a parent-activity
 * intent.
 */
package obfuscated;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityIntentIterable implements Iterable<Intent>
{
  public final ArrayList intents = new ArrayList();

  public final AppCompatActivity activity;

  public ActivityIntentIterable(AppCompatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final Iterator<Intent> iterator()
  {
    return this.intents.iterator();
  }

  public interface SupportParentable
  {
    Intent getSupportParentActivityIntent();
  }
}
