/*
 * Gives one access point to the DAOs and copies the database file into the cache. Each accessor
 * builds a new DAO on every call, and each DAO takes the greenDAO session from ElriRelApplication
 * as it is constructed, so the instances carry nothing beyond that session handle.
 * copyDatabaseToCache works on the file itself, outside greenDAO.
 */
package com.elrirel.persistence;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import timber.log.Timber;

public class ElriRelDB {
	/**
	 * copyDatabaseToCache looks up the live file by this name and gives the copy the same name.
	 */
	public static final String DATABASE_NAME = "ElriRelDB";

	public static DjDAO dj() {
		return new DjDAO();
	}

	public static TrainerDAO trainer() {
		return new TrainerDAO();
	}

	public static StationDAO station() {
		return new StationDAO();
	}

	public static CategoriesDAO category() {
		return new CategoriesDAO();
	}

	public static MixesDAO mix() {
		return new MixesDAO();
	}

	public static MixesSkipDAO mixesSkip() {
		return new MixesSkipDAO();
	}

	public static MixesGenreDAO mixesGenre() {
		return new MixesGenreDAO();
	}

	public static DjMixDAO djMix() {
		return new DjMixDAO();
	}

	public static LastMixDAO lastMix() {
		return new LastMixDAO();
	}

	public static SearchResultsDAO searchResults() {
		return new SearchResultsDAO();
	}

	public static GenreDAO genre() {
		return new GenreDAO();
	}

	public static FeaturedDAO carousel() {
		return new FeaturedDAO();
	}

	public static BPMGenreDAO bpmGenre() {
		return new BPMGenreDAO();
	}

	public static TrackDAO track() {
		return new TrackDAO();
	}

	public static ModalitiesDAO modalities() {
		return new ModalitiesDAO();
	}

	public static StrengthsDAO strenghts() {
		return new StrengthsDAO();
	}

	public static WorkoutsDAO workouts() {
		return new WorkoutsDAO();
	}

	public static CoachesDAO coaches() {
		return new CoachesDAO();
	}

	public static EquipmentDAO eqipment() {
		return new EquipmentDAO();
	}

	public static BodyPartsDAO bodyparts() {
		return new BodyPartsDAO();
	}

	public static ProgramsDAO programs() {
		return new ProgramsDAO();
	}

	public static WorkoutCategoryDAO workoutCategories() {
		return new WorkoutCategoryDAO();
	}

	public static WorkoutCategoryWorkoutsDAO workoutCategoryworkouts() {
		return new WorkoutCategoryWorkoutsDAO();
	}

	public static FavoritesDAO favoritesDAO() {
		return new FavoritesDAO();
	}

	public static IntervalRoundDAO intervalRounds() {
		return new IntervalRoundDAO();
	}

	/**
	 * Returns the absolute path of the copy, at the cache directory's package-name_backup folder;
	 * an existing copy there is overwritten. Any exception along the way, a missing database file
	 * included, is logged and rethrown as an IOException with the cause attached.
	 */
	public static String copyDatabaseToCache(Context context) throws IOException {

		File cacheFolder = context.getCacheDir();
		File dataDirectory = Environment.getDataDirectory();
		String packageName = context.getPackageName();
		String backupPath = null;
		try {
			// File collapses the doubled slashes, so this resolves under the data directory to the
			// package's databases/ElriRelDB.
			String currentDBPath = "//data//" + packageName + "//databases//" + DATABASE_NAME;
			File currentDB = new File(dataDirectory, currentDBPath);
			String cacheDirectory = packageName + "_backup/";
			File backupDir = new File(cacheFolder, cacheDirectory);
			backupDir.mkdirs();

			File backupDB = new File(backupDir, DATABASE_NAME);
			backupPath = backupDB.getAbsolutePath();

			// The source channel is opened first and closed last; the nested finally blocks close
			// the destination before the source even when the transfer throws.
			FileChannel src = new FileInputStream(currentDB).getChannel();
			try {
				FileChannel dst = new FileOutputStream(backupDB).getChannel();
				try {
					// Copies from position 0 of the destination, using the source size read at
					// this moment.
					dst.transferFrom(src, 0, src.size());
				} finally {
					dst.close();
				}
			} finally {
				src.close();
			}
		} catch (Exception e) {
			Timber.e(e);
			throw new IOException("Cannot write to SD card", e);
		}
		return backupPath;
	}
}
