/*
 * Stores attributes as three parallel vectors, where index i in qNames, types and values describes
 * one attribute, and serves them by index through IndexedLabels. Each getter returns null for a
 * negative or out-of-range index instead of throwing.
 */
package obfuscated;

import java.util.Vector;

public class AttributeList implements IndexedLabels {
    /**
     * getCount counts only qNames, so entries need to be added to all three vectors in step for
     * the indices to line up.
     */
    public final Vector qNames = new Vector<>();
    public final Vector types = new Vector<>();
    public final Vector values = new Vector<>();

    @Override
    public final int getCount() {
        return this.qNames.size();
    }

    @Override
    public final String getLabel(int i) {
        String value = "";
        if (i < 0) {
            return null;
        }
        try {
            // Vector.elementAt throws ArrayIndexOutOfBoundsException past the end, and catching it
            // turns an index such as 3 on a three-entry vector into a null result.
            value = (String) this.values.elementAt(i);
        } catch (ArrayIndexOutOfBoundsException ArrayOutOfEx) {
            value = null;
        }
        return value;
    }

    @Override
    public final String getDescription(int i) {

        String qname = "";
        if (i < 0) {
            return null;
        }
        try {
            qname = (String) this.qNames.elementAt(i);
        } catch (ArrayIndexOutOfBoundsException ArrayOutOfEx) {
            qname = null;
        }
        return qname;

    }

    @Override
    public final String getType(int i) {

        String type = "";
        if (i < 0) {
            return null;
        }
        try {
            type = (String) this.types.elementAt(i);
        } catch (ArrayIndexOutOfBoundsException ArrayOutOfEx) {
            type = null;
        }
        return type;

    }


}
