/*
 * Builds a brace-delimited text block for an animation spec with from, to and duration entries,
 * all fixed: the literal text null for both ends and a duration of 0.
 */
package obfuscated;

public class AnimationSpecDescriptor {

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("null");

        sb.append(":{\n");
        sb.append("from:'");
        sb.append("null");
        sb.append("',\n");


        sb.append("to:'");
        sb.append("null");
        sb.append("',\n");


        sb.append("duration:");
        sb.append(0);
        sb.append(",\n");

        throw null;
    }
}
