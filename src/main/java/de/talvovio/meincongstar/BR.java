package de.talvovio.meincongstar;

/**
 * Ids of the data-binding variables: _all (every property) is 0, as the bindings' onFieldChange
 * checks; item is the list item variable that GenericViewHolder sets.
 */
public class BR {
    public static final int _all = 0;

    public static final int item = 5;
}
