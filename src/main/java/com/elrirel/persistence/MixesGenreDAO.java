/*
 * Looks up mix/genre link rows, in both directions: the genre of a mix, or all mix ids in a genre.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.tables.MixesGenre;
import com.elrirel.model.tables.MixesGenreDao;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MixesGenreDAO {

	private final MixesGenreDao dao;

	{
		dao = ElriRelApplication.getDaoSession().getMixesGenreDao();
	}

	public String getGenreIdByMixId(String mixId) {
		Timber.v("getGenreIdByMixId %s", mixId);
		// With limit 1 and no ordering, a mix linked to several genres yields whichever row the
		// database returns first; a mix with no link yields null.
		final MixesGenre unique = dao.queryBuilder().where(MixesGenreDao.Properties.MixId.eq(mixId)).limit(1).unique();
		if (unique == null) {
			return null;
		}
		return unique.getGenreId();
	}

	public List<String> getMixIdsByGenreId(String genreId) {
		final List<MixesGenre> list = dao.queryBuilder().where(MixesGenreDao.Properties.GenreId.eq(genreId)).list();
		List<String> mixIds = new ArrayList<>();
		for (final MixesGenre mixesGenre : list) {
			// Link rows without a mix id are left out, so the list can be shorter than the number
			// of rows.
			if (mixesGenre.getMixId() != null) {
				mixIds.add(mixesGenre.getMixId());
			}
		}
		return mixIds;
	}
}
