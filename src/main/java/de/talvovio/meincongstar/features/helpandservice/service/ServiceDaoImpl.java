/*
 * Implements ServiceDao entirely through RxSingleInMemoryDao with String keys, adding no code.
 */
package de.talvovio.meincongstar.features.helpandservice.service;

import de.talvovio.meincongstar.shared.database.RxSingleInMemoryDao;
import de.talvovio.meincongstar.shared.database.Service;

public class ServiceDaoImpl extends RxSingleInMemoryDao<Service, String> implements ServiceDao {
}
