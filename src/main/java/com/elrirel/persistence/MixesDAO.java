/*
 * Reads and writes mixes and their link tables (genre, station, BPM, BPM category, per-mix data
 * values, tracklists) through the greenDAO session, mostly by joining the mix table to one link
 * table and filtering on the linked id. getSectionMix groups mixes into titled genre sections and
 * adds an "Unsorted" section for mixes with no genre. The set* methods insert or replace a single
 * link row each. addToDatabase stores server mixes together with their tracklists and missing DJs
 * in one transaction, then removes explicit mixes when the explicit setting is off.
 */
package com.elrirel.persistence;

import android.text.TextUtils;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.DJDao;
import com.elrirel.model.tables.Genre;
import com.elrirel.model.tables.GenreDao;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.MixDao;
import com.elrirel.model.tables.MixesBpm;
import com.elrirel.model.tables.MixesBpmDao;
import com.elrirel.model.tables.MixesCategory;
import com.elrirel.model.tables.MixesCategoryDao;
import com.elrirel.model.tables.MixesData;
import com.elrirel.model.tables.MixesDataDao;
import com.elrirel.model.tables.MixesGenre;
import com.elrirel.model.tables.MixesGenreDao;
import com.elrirel.model.tables.MixesStation;
import com.elrirel.model.tables.MixesStationDao;
import com.elrirel.model.tables.SectionMix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.model.tables.TracklistDao;
import com.elrirel.ui.search.SearchResult;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import timber.log.Timber;

import static com.elrirel.ElriRelApplication.getDaoSession;

public class MixesDAO {

	/**
	 * Mix table DAO, taken from the application's DAO session; the other DAOs used here come from
	 * the same session.
	 */
	private final MixDao dao;

	{
		dao = getDaoSession().getMixDao();
	}

	public int getMixCountByBPM(String bpm) {
		// The link table has one row per mix/BPM pair, so this counts the mixes tagged with the
		// given BPM.
		final MixesBpmDao mixesBpmDao = (MixesBpmDao) dao.getSession().getDao(MixesBpm.class);
		return (int) mixesBpmDao.queryBuilder().where(MixesBpmDao.Properties.Bpm.eq(bpm)).count();
	}

	public Mix getMix(String mix_id) {
		return dao.load(mix_id);
	}

	/**
	 * Mixes with no genre featured order sort after all others; the rest sort by featured order,
	 * then by newest id and entry date.
	 */
	private QueryBuilder<Mix> getDefaultQuerybuilder() {
		final QueryBuilder queryBuilder = dao.queryBuilder();

		// Mix -> MixesGenre -> Genre, so the genre table gets the prefix J2
		final Join join1 = queryBuilder.join(MixesGenre.class, MixesGenreDao.Properties.MixId);
		queryBuilder.join(join1, MixesGenreDao.Properties.GenreId, Genre.class, GenreDao.Properties.Id);

		return queryBuilder.orderRaw(String.format("case when J2.%1$s is null then 1 else 0 end, J2.%1$s, T.%2$s DESC, T.%3$s DESC",
				GenreDao.Properties.FeaturedOrder.columnName, MixDao.Properties.Id.columnName,
				MixDao.Properties.Date_entered.columnName));
	}

	/**
	 * Builds one section per genre title, in featured order, then appends an "Unsorted" section
	 * for matching mixes that have no genre at all.
	 */
	private ArrayList<SectionMix> getSectionMix(WhereCondition whereCondition) {
		ArrayList<SectionMix> sections = new ArrayList<>();

		final QueryBuilder<MixesGenre> queryBuilderMixesGenre = ((MixesGenreDao) dao.getSession().getDao(MixesGenre.class)).queryBuilder();
		// greenDAO aliases joins in the order they are added, so Genre becomes J1 and Mix becomes
		// J2 in the raw ordering below.
		queryBuilderMixesGenre.join(MixesGenreDao.Properties.GenreId, Genre.class, GenreDao.Properties.Id);
		queryBuilderMixesGenre.join(MixesGenreDao.Properties.MixId, Mix.class, MixDao.Properties.Id).where(whereCondition);

		// Ordering by genre id after featured order keeps each genre's rows together, so the
		// title-change check below starts each section only once per genre.
		queryBuilderMixesGenre.orderRaw(String.format("case when J1.%1$s is null then 1 else 0 end, J1.%1$s, J1.%4$s, J2.%2$s DESC, J2.%3$s DESC",
				GenreDao.Properties.FeaturedOrder.columnName, MixDao.Properties.Id.columnName,
				MixDao.Properties.Date_entered.columnName, GenreDao.Properties.Id.columnName));
		String currentTitle = null;
		SectionMix sectionMix = null;
		for (MixesGenre mixesGenre : queryBuilderMixesGenre.list()) {
			String newTitle = mixesGenre.getGenre().getTitle();
			// A section starts whenever the title differs from the previous row's, so two adjacent
			// genres sharing a title merge into one section.
			if (!newTitle.equals(currentTitle)) {
				currentTitle = newTitle;
				final String section = currentTitle;
				sectionMix = new SectionMix() {
					final List<Mix> mixes = new ArrayList<>();

					@Override
					public String getSectionName() {
						return section;
					}

					@Override
					public List<Mix> getMixes() {
						return mixes;
					}
				};
				sections.add(sectionMix);
			}
			sectionMix.getMixes().add(mixesGenre.getMix());
		}
		// Second pass over the same filter, used only to find mixes whose genre list is empty.
		final List<Mix> mixes = dao.queryBuilder().where(whereCondition).orderDesc(MixDao.Properties.Id, MixDao.Properties.Date_entered).list();
		SectionMix unsorted = null;
		for (Mix mix : mixes) {
			if (!mix.getGenreList().isEmpty()) {
				continue;
			}
			// The Unsorted section is created on the first mix without a genre, so it is only
			// added when at least one such mix exists, and always last.
			if (unsorted == null) {
				unsorted = new SectionMix() {
					final List<Mix> mixes = new ArrayList<>();

					@Override
					public String getSectionName() {
						return "Unsorted";
					}

					@Override
					public List<Mix> getMixes() {
						return mixes;
					}
				};
				sections.add(unsorted);
			}
			unsorted.getMixes().add(mix);
		}
		return sections;
	}

	public List<SectionMix> getMixesByDJ(String djId) {
		return getSectionMix(MixDao.Properties.DjId.eq(djId));
	}

	public List<Mix> getMixesByCategoryAndBpm(int categoryId, String bpm) {
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();

		queryBuilder.join(MixesCategory.class, MixesCategoryDao.Properties.MixId).where(MixesCategoryDao.Properties.CategoryId.eq(categoryId));
		queryBuilder.join(MixesBpm.class, MixesBpmDao.Properties.MixId).where(MixesBpmDao.Properties.Bpm.eq(bpm));
		// J1 is the category join; order is quoted because it is an SQL keyword.
		queryBuilder.orderRaw("J1.\"order\"");
		return queryBuilder.list();
	}

	public List<MixesCategory> getMixesCategoryByBpm(String bpm) {
		final MixesCategoryDao mixesCategoryDao = getDaoSession().getMixesCategoryDao();

		final QueryBuilder<MixesCategory> queryBuilder = mixesCategoryDao.queryBuilder();
		queryBuilder.where(MixesCategoryDao.Properties.Bpm.eq(bpm));
		queryBuilder.orderAsc(MixesCategoryDao.Properties.Order);
		return queryBuilder.list();
	}

	/**
	 * Mix object ids for the DJ, in query order, returned as a list rather than a set.
	 */
	public List<String> getMixIdSetByDJ(String djId) {
		final List<Mix> mixes = this.dao.queryBuilder().where(MixDao.Properties.DjId.eq(djId)).list();
		List<String> mixIds = new ArrayList<>(mixes.size());
		for (Mix mix : mixes) {
			mixIds.add(mix.getObjectId());
		}
		return mixIds;
	}

	public Set<String> getMixIdSetByBPM(String bpm) {
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();
		queryBuilder.join(MixesBpm.class, MixesBpmDao.Properties.MixId).where(MixesBpmDao.Properties.Bpm.eq(bpm));
		final List<Mix> list = queryBuilder.list();
		Set<String> mixIds = new HashSet<>(list.size());
		for (Mix mix : list) {
			mixIds.add(mix.getObjectId());
		}
		return mixIds;
	}

	public int getMixCountByGenre(String genreId) {
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();
		// The join from the mix id to the genre link table counts a mix once for each link row it
		// has with this genre.
		queryBuilder.join(MixDao.Properties.Id, MixesGenre.class, MixesGenreDao.Properties.MixId)
				.where(MixesGenreDao.Properties.GenreId.eq(genreId));
		return (int) queryBuilder.count();
	}

	/**
	 * Reads through the genre link table so the result follows the link's own Order column rather
	 * than mix fields.
	 */
	public List<Mix> getMixByGenre(String genreId) {
		final QueryBuilder<MixesGenre> mixesGenreQB = getDaoSession().getMixesGenreDao().queryBuilder();

		mixesGenreQB.join(MixesGenreDao.Properties.MixId, Mix.class, MixDao.Properties.Id);
		final List<MixesGenre> list = mixesGenreQB.where(MixesGenreDao.Properties.GenreId.eq(genreId))
				.orderAsc(MixesGenreDao.Properties.Order).list();
		final ArrayList<Mix> mixes = new ArrayList<>();
		for (MixesGenre mixesGenre : list) {
			mixes.add(mixesGenre.getMix());
		}
		return mixes;
	}

	public Set<String> getMixIdSetByGenre(String genreId) {
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();
		queryBuilder.join(MixDao.Properties.Id, MixesGenre.class, MixesGenreDao.Properties.MixId)
				.where(MixesGenreDao.Properties.GenreId.eq(genreId));
		return mixIdSet(queryBuilder);
	}

	public int getMixCountByStation(String stationId) {
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();
		queryBuilder.join(MixDao.Properties.Id, MixesStation.class, MixesStationDao.Properties.MixId)
				.where(MixesStationDao.Properties.StationId.eq(stationId));
		return (int) queryBuilder.count();
	}

	public Set<String> getMixIdSetByStation(String stationId) {
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();
		queryBuilder.join(MixDao.Properties.Id, MixesStation.class, MixesStationDao.Properties.MixId)
				.where(MixesStationDao.Properties.StationId.eq(stationId));
		return mixIdSet(queryBuilder);
	}

	/**
	 * The object ids of the query's mixes. The lazy list's cursor is closed once they are read.
	 */
	private static Set<String> mixIdSet(QueryBuilder<Mix> queryBuilder) {
		final LazyList<Mix> list = queryBuilder.listLazyUncached();
		try {
			Set<String> mixIds = new HashSet<>(list.size());
			for (Mix mix : list) {
				mixIds.add(mix.getObjectId());
			}
			return mixIds;
		} finally {
			// Closing in finally releases the cursor even when reading a mix throws.
			list.close();
		}
	}

	public List<Mix> getMixesByBPM(String bpm) {
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();
		queryBuilder.join(MixesBpm.class, MixesBpmDao.Properties.MixId).where(MixesBpmDao.Properties.Bpm.eq(bpm));
		return queryBuilder.list();
	}

	public int getCountByDJ(String djId) {
		return (int) dao.queryBuilder().where(MixDao.Properties.DjId.eq(djId)).count();
	}

	public void setMixGenre(String mix_id, String genre_id, int order) {
		MixesGenreDao mgDao = (MixesGenreDao) dao.getSession().getDao(MixesGenre.class);
		mgDao.insertOrReplace(new MixesGenre(mix_id, genre_id, order));
	}

	public void setMixStation(String mix_id, String station_id) {
		MixesStationDao msDao = (MixesStationDao) dao.getSession().getDao(MixesStation.class);
		msDao.insertOrReplace(new MixesStation(mix_id, station_id));
	}

	public void setMixBPM(String mix_id, String bpm) {
		MixesBpmDao mbDao = (MixesBpmDao) dao.getSession().getDao(MixesBpm.class);
		mbDao.insertOrReplace(new MixesBpm(mix_id, bpm));
	}

	public void setMixBPMCategory(String mix_id, String bpm, int cat_id, int order) {
		MixesCategoryDao mcDao = (MixesCategoryDao) dao.getSession().getDao(MixesCategory.class);
		mcDao.insertOrReplace(new MixesCategory(mix_id, cat_id, bpm, order));
	}

	/**
	 * A null array leaves stored data untouched; an empty array deletes all stored rows for the
	 * mix and inserts none.
	 */
	public void setMixData(String mix_id, int[] data) {
		if (data == null) return;

		try {
			final List<MixesData> datas = new ArrayList<>();
			int position = 0;
			// Each value is stored with its index, e.g. {120, 124} gives rows (mix, 0, 120) and
			// (mix, 1, 124).
			for (int bpm : data)
				datas.add(new MixesData(mix_id, position++, bpm));

			final MixesDataDao dataDao = (MixesDataDao) dao.getSession().getDao(MixesData.class);
			// The delete and the insert share one transaction, so the mix never ends up with a mix
			// of old and new rows; a DaoException is logged and swallowed.
			dao.getSession().runInTx(new Runnable() {
				@Override
				public void run() {
					dataDao.queryBuilder().where(MixesDataDao.Properties.MixId.eq(mix_id)).buildDelete()
							.executeDeleteWithoutDetachingEntities();
					dataDao.insertOrReplaceInTx(datas);
				}
			});
		} catch (DaoException e) {
			Timber.w("Could not set Mix Data %s", e.toString());
		}
	}

	public List<Integer> getMixDataByMixId(String mix_id) {
		MixesDataDao dataDao = (MixesDataDao) dao.getSession().getDao(MixesData.class);
		List<MixesData> mixesDatas = dataDao.queryBuilder().where(MixesDataDao.Properties.MixId.eq(mix_id)).list();

		List<Integer> data = new ArrayList<>(mixesDatas.size());
		for (MixesData mixesData : mixesDatas) {
			data.add(mixesData.getValue());
		}
		return data;
	}

	public void deleteExplicit() {
		// Explicit is compared with the string "1"; mixes are loaded first so deleteInTx can also
		// drop them from the session cache.
		final List<Mix> list = dao.queryBuilder().where(MixDao.Properties.Explicit.eq("1")).list();
		dao.deleteInTx(list);
	}

	/**
	 * True only when the mix exists, the join finds its DJ row, and at least one tracklist row
	 * references it.
	 */
	public boolean hasMixData(String mixId) {
		if (mixId == null) {
			return false;
		}
		final QueryBuilder<Mix> queryBuilder = dao.queryBuilder();
		queryBuilder.join(MixDao.Properties.DjId, DJ.class, DJDao.Properties.Id);
		if (queryBuilder.where(MixDao.Properties.Id.eq(mixId)).count()<=0){
			return false;
		}

		final TracklistDao tracklistDao = (TracklistDao) dao.getSession().getDao(Tracklist.class);
		return tracklistDao.queryBuilder().where(TracklistDao.Properties.MixId.eq(mixId)).count() > 0;
	}


	/**
	 * Pairs the section headers with search results keyed by string, holding both objects exactly
	 * as passed in.
	 */
	public static class ResultSearch {
		private final List<BaseSectionAdapter.Header> headers;
		private final HashMap<String, List<SearchResult>> data;

		public ResultSearch(List<BaseSectionAdapter.Header> headers, HashMap<String, List<SearchResult>> data) {
			this.headers = headers;
			this.data = data;
		}

		public List<BaseSectionAdapter.Header> getHeaders() {
			return headers;
		}

		public HashMap<String, List<SearchResult>> getData() {
			return data;
		}
	}

	/**
	 * Mixes with an empty thumbnail are skipped. Every other mix is written along with its
	 * tracklists and, if needed, a placeholder DJ, all in one transaction.
	 */
	public void addToDatabase(final List<com.elrirel.model.response.Mix> mixes) {
		if (mixes == null) {
			Timber.w("Attempt to add empty mixes to the database");
            return;
		}

		DJDao djDao = getDaoSession().getDJDao();
		// Detaching cached DJs makes djDao.load below query the table instead of the identity
		// scope.
		djDao.detachAll();
		dao.getSession().runInTx(new Runnable() {
			@Override
			public void run() {
				for (final com.elrirel.model.response.Mix mix : mixes) {
					final Mix mixAdd = new Mix(mix, null);
					Timber.w("Thumbnail ==> %s", mixAdd.getThumbnail());
					if (TextUtils.isEmpty(mixAdd.getThumbnail())) {
						continue;
					}
					dao.insertOrReplace(mixAdd);
					if (mix.getTracklists() != null) {
						final List<com.elrirel.model.response.Tracklist> tracklists = mix.getTracklists();
						// Old tracklist rows are replaced only when new ones arrive; a non-null
						// but empty list keeps the stored rows.
						if (!tracklists.isEmpty()) {
							TracklistDao tldao = getDaoSession().getTracklistDao();
							QueryBuilder<Tracklist> qbt = tldao.queryBuilder();
							List<Tracklist> old_tracklists = qbt.where(
									TracklistDao.Properties.MixId.eq(mix.getId())).list();
							getDaoSession().getTracklistDao().deleteInTx(old_tracklists);
						}
						final int size = tracklists.size();
						for (int i = 0; i < size; i++) {
							// Duration runs until the next track starts, or until the end of the mix
							long dur = 0;
							if (i < size - 1) {
								dur = tracklists.get(i + 1).getStartAsLong();
							} else {
								dur = Tracklist.getTimepointInSec(mix.getLength());
							}
							// Example: tracks starting at 0 and 300 in a mix lasting 900 seconds
							// get durations 300 and 600.
							dur -= tracklists.get(i).getStartAsLong();
							getDaoSession().getTracklistDao().insertOrReplace(new Tracklist(mix.getId(), tracklists.get(i), dur));
						}
					}
					// Clears the mix's cached tracklist so the next access reloads the rows just
					// written.
					mixAdd.resetTracklists();

					Timber.i("DJ id %s ", mix.getDjId());
					DJ dj = djDao.load(mix.getDjId());
					// A DJ not yet stored is saved from the mix's embedded DJ data with default
					// values, so the DJ join in hasMixData can match.
					if (dj == null && mix.getDj() != null) {
						Timber.i("DJ id %s not found, must store at least partial data from mix id %s", mix.getDjId(), mix.getId());
						djDao.insertOrReplace(new DJ(mix.getDj(), 0, "", "", 0));
					}
				}
				// The setting defaults to true; when it is off, explicit mixes added in this batch
				// are removed inside the same transaction.
				if (!LocalPreferences.getBoolean("settings.explicit",true)) {
					deleteExplicit();
				}
			}
		});
	}
}
