/*
 * RxSingleDao for Service values with String keys, adding no operations of its own.
 */
package de.talvovio.meincongstar.features.helpandservice.service;

import de.talvovio.meincongstar.shared.database.RxSingleDao;
import de.talvovio.meincongstar.shared.database.Service;

public interface ServiceDao extends RxSingleDao<Service, String> {
    //no implementations needed
}
