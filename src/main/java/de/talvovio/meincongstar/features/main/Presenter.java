/*
 * Generic presenter lifecycle: attach takes a view of type T, and detach takes none.
 */
package de.talvovio.meincongstar.features.main;

public interface Presenter<T> {

    void attach(T view);

    void detach();
}
