/*
 * Stores genres from the server and tracks which are featured and in what order. addToDatabase
 * fills the table, setFeatured then marks and numbers rows already stored, and getList reads them
 * sorted by that number.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.FeaturedGenre;
import com.elrirel.model.response.FeaturedGenreResponse;
import com.elrirel.model.tables.Genre;
import com.elrirel.model.tables.GenreDao;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

import timber.log.Timber;

public class GenreDAO {

	private final GenreDao dao = ElriRelApplication.getDaoSession().getGenreDao();
	/**
	 * A genre is stored as featured only when the response's featured value equals this constant;
	 * any other value stores false.
	 */
	private static final int FEATURED = 2;

	public List<Genre> getList(){
		QueryBuilder<Genre> queryBuilder = dao.queryBuilder();
		// For trial or premium users the genre with Id 26 is excluded; other users see every row.
		if(LocalPreferences.isTrialOrPremium()) {
			queryBuilder.where(GenreDao.Properties.Id.notEq(26));
		}
		return	queryBuilder.orderAsc(GenreDao.Properties.FeaturedOrder).list();
	}

	public FeaturedGenreResponse setFeatured(final FeaturedGenreResponse featured) {
		if(featured != null) {
			try {
				// Both steps share one transaction; if a DaoException escapes, greenDAO rolls back
				// so the previous featured state remains, and the error is only logged. The
				// argument is returned unchanged in every case.
				dao.getSession().runInTx(new Runnable() {
					@Override
					public void run() {
						// Step  1: Clear out current featured
						for (Genre genre : dao.loadAll()) {
							genre.setFeatured(false);
							genre.setFeaturedOrder(0);
							dao.update(genre);
						}

						// Step 2: Populate newly featured.
						if (featured.getFeatured() != null) {
							// Numbering runs across all featured categories in response order, and
							// ids with no stored genre are skipped without using a number: A with
							// g1, g2 and B with g3 give 1, 2, 3; if g2 is missing, g3 gets 2.
							int ordering = 1;
							for (FeaturedGenre category : Lists.newArrayList(featured.getFeatured())) {
								String categoryName = category.getTitle();
								for (com.elrirel.model.response.Genre gdo : Lists.newArrayList(category.getFeaturedGenres())) {
									Genre genre =  dao.load(gdo.getId());
									if(genre != null) {
										genre.setFeatured(true);
										genre.setFeaturedOrder(ordering++);
										genre.setCategory(categoryName);
										dao.update(genre);
									}
								}
							}
						}
					}
				});

			} catch (DaoException e) { Timber.w("Could not set featured Genres %s", e.toString()); }
			return featured;
		}
		return featured;
	}

	public int getCount(){
		return (int) this.dao.count();
	}

	public Genre getGenreById(String id) {
		Timber.v("getNameById %s", id);
		return dao.load(id);
	}

	public String getIdByName(String name) {
		Timber.v("getIdByName %s", name);
		// LIKE treats % and _ in name as wildcards, and unique() throws a DaoException if more
		// than one genre matches; no match returns null.
		Genre genre = dao.queryBuilder().where(GenreDao.Properties.Title.like(name)).unique();
		return genre == null? null : genre.getObjectId();
	}

	public void enableGenres() {
		List<Genre> genres = dao.loadAll();
		for (Genre genre : genres) {
			genre.setEnable(true);
		}
		dao.updateInTx(genres);
	}

	public void clearGenre() {
		dao.deleteAll();
	}

	public void addToDatabase(Iterator<com.elrirel.model.response.Genre> genres) {

		List<Genre> genreList = new ArrayList<>();
		if(genres != null) {
			while (genres.hasNext()) {
				com.elrirel.model.response.Genre genre = genres.next();
				// Null strings become empty, except the second title argument, which passes the
				// raw title. Enable is true for any value above zero. Rows are upserted by id and
				// none are deleted.
				genreList.add(new Genre(
						genre.getId(),
						genre.getTitle() == null ? "" : genre.getTitle(),
						genre.getThumbnail() == null ? "" : genre.getThumbnail(),
						genre.getDescription() == null ? "" : genre.getDescription(),
						genre.getEnable() > 0,
						genre.getImageWideUrl() == null ? "" : genre.getImageWideUrl(),
						genre.getAspectRatio() == null ? "" : genre.getAspectRatio(),
						genre.getBpm() == null ? "" : genre.getBpm(),
						genre.getFeatured() == FEATURED,
						genre.getOrdering(),
						genre.getTitle(),
						genre.getImageWideUrl() == null ? "" : genre.getImageWideUrl(),
						genre.getShowWideimage() == null ? "" : genre.getShowWideimage(),
						genre.getPlayerImage() == null ? "" : genre.getPlayerImage(),
						genre.getImage() == null ? "" : genre.getImage()));
			}
		}
		dao.insertOrReplaceInTx(genreList);
	}
}
