/*
 * Implementation of DualOutConfig whose primary and secondary OutConfig accessors both return
 * null, with toString labelling the two results.
 */
package obfuscated;

final class DualOutConfigImpl extends DualOutConfig {
    @Override
    public final OutConfig getPrimaryOutConfig() {
        return null;
    }

    @Override
    public final OutConfig getSecondaryOutConfig() {
        return null;
    }

    /**
     * A reference to this same object is equal; anything that is not a DualOutConfig, null
     * included, is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DualOutConfig) {
            ((DualOutConfig) o).getPrimaryOutConfig();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    /**
     * Gives DualOutConfig{primaryOutConfig=null, secondaryOutConfig=null}, since both accessors
     * return null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DualOutConfig{primaryOutConfig=");
        sb.append(getPrimaryOutConfig());
        sb.append(", secondaryOutConfig=");
        sb.append(getSecondaryOutConfig());
        sb.append("}");
        return sb.toString();
    }
}
