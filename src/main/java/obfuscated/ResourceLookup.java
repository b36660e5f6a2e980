/*
 * Looks up string resources by name at runtime, in the package that owns the app's string
 * resources, which is resolved once in the constructor.
 */
package obfuscated;

import android.content.Context;
import android.content.res.Resources;

import de.talvovio.meincongstar.R;

@KeepMarker
public class ResourceLookup {
    public final Resources resources;
    public final String packageName;

    public ResourceLookup(Context context) {
        Preconditions3.checkNotNull(context);
        Resources resources = context.getResources();
        this.resources = resources;
        // Resolves the package that holds the app's string resources.
        this.packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final String getStringByName(String name) {
        Resources resources = this.resources;
        String packageName = this.packageName;
        // getIdentifier returns 0 when no string of that name exists, which becomes a null result
        // instead of a Resources.NotFoundException from getString.
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }
}
