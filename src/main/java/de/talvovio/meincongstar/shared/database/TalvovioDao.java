package de.talvovio.meincongstar.shared.database;

/**
 * T is the stored model type; clear removes every model, while the two wipe methods are narrower.
 */
public interface TalvovioDao<T, I> extends WipeableDao {

    /**
     * Adds or replaces a local model
     *
     * @param localModel A local model
     */
    void create(T localModel);

    /**
     * Resets the local model.
     *
     * @param localModel the new local model.
     */
    void reset(T localModel);

    /**
     * Notifies the observers of the local model.
     */
    void updateObservers();

    /**
     * Removes all wipeable local models.
     */
    @Override
    void wipeOnLogout();

    /**
     * Removes all contract wipeable local models.
     */
    @Override
    void wipeContractData();

    /**
     * Removes all local models.
     */
    void clear();

}
