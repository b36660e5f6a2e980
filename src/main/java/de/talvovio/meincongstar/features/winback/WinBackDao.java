package de.talvovio.meincongstar.features.winback;

import de.talvovio.meincongstar.shared.database.WinBack;
import de.talvovio.meincongstar.shared.model.TalvovioInMemoryDao;

/**
 * In-memory storage for the win-back result; it adds nothing to TalvovioInMemoryDao.
 */
public class WinBackDao extends TalvovioInMemoryDao<WinBack> {
}
