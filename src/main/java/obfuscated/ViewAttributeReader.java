/*
 * Reads view attributes from an AttributeSet and resolves resource references through the
 * Application, so a value may be given literally or as a resource.
 */
package obfuscated;

import android.app.Application;
import android.util.AttributeSet;

@AnnotationE
public class ViewAttributeReader implements ViewAttributeProvider {
    public final Application application;
    public final AttributeSet attributeSet;

    public ViewAttributeReader(Application application, AttributeSet attributeSet) {
        super();
        this.application = application;
        this.attributeSet = attributeSet;
    }

    public final String getString2(String name) {
        int resourceId = this.attributeSet.getAttributeResourceValue(null, name, 0);
        // A nonzero resource id means the attribute points at a resource, whose string is
        // returned. Otherwise the literal attribute text is returned, which may be null.
        return resourceId != 0 ? this.application.getString(resourceId) : this.attributeSet.getAttributeValue(null, name);
    }

    public final int getInt(String name, int defaultValue) {
        String value = this.getString2(name);
        // A non-numeric value such as "12px" makes Integer.parseInt throw NumberFormatException.
        return StringHelper.isEmpty(value) ? defaultValue : Integer.parseInt(value);
    }

    public final boolean getBoolean2(String name, boolean defaultValue) {
        int resourceId = this.attributeSet.getAttributeResourceValue(null, name, 0);
        // defaultValue applies only when the attribute is not a resource reference and has no
        // usable boolean value.
        return resourceId != 0 ? this.application.getResources().getBoolean(resourceId) : this.attributeSet.getAttributeBooleanValue(null, name, defaultValue);
    }
}
