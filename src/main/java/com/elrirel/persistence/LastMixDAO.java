/*
 * Stores and looks up the last mix id recorded for a mix type and type id.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.tables.LastMix;
import com.elrirel.model.tables.LastMixDao;

import java.util.List;

import timber.log.Timber;

public class LastMixDAO {

	private final LastMixDao dao = ElriRelApplication.getDaoSession().getLastMixDao();

	public LastMix getLastMixForType(String mixType, String typeId) {

		List<LastMix> mix = dao.queryBuilder()
				.where(
						LastMixDao.Properties.Type.eq(mixType),
						LastMixDao.Properties.TypeId.eq(typeId))
				.limit(1)
				.list();

		// Returns null when no row matches the pair; with several matches the first row the query
		// returns is used.
		return mix.isEmpty() ? null : mix.get(0);
	}

	public void setLastMixForType(String mixType, String typeId, String mixId) {
		// A null mixId is only logged, so the previously stored mix stays.
		if(mixId != null) {
			dao.insertOrReplace(new LastMix(mixType, typeId, mixId));
		} else Timber.w("Attempt to set last mix as null");
	}

}
