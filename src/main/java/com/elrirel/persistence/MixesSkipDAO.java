/*
 * Limits how often each mix may be skipped by keeping a stored skip count and last-skip time per
 * mix id. trySkip asks isAllowedToSkip, which also resets an expired count, and records the skip
 * only when it is allowed.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.tables.MixSkip;
import com.elrirel.model.tables.MixSkipDao;

public class MixesSkipDAO {
	private final MixSkipDao dao;
	/**
	 * 1 × 60 × 60 × 1000 = 3,600,000 ms, one hour.
	 */
	public static final long TIMEFRAME_MS = 1 * 60 * 60 * 1000;

	{
		dao = ElriRelApplication.getDaoSession().getMixSkipDao();
	}

	public boolean isAllowedToSkip(String mixId, long currentTime, int timeFrame, int maxSkip) {
		final MixSkip mixSkip = dao.load(mixId);
		// Once more than timeFrame ms have passed since the last skip, the stored count is reset
		// to 0 and saved.
		if (mixSkip != null && (currentTime - mixSkip.getLastSkipTime()) > timeFrame) {
			mixSkip.setSkipCount(0);
			dao.update(mixSkip);
		}
		// Example: maxSkip 3, timeFrame one hour, count 3 and last skip ten minutes ago gives
		// false; after 61 minutes it gives true.
		return mixSkip == null || mixSkip.getSkipCount() < maxSkip || (currentTime - mixSkip.getLastSkipTime()) > timeFrame;
	}

	public void resetSkipCount(String mixId) {
		MixSkip mixSkip = dao.load(mixId);
		if (mixSkip != null) {
			mixSkip.setSkipCount(0);
			dao.update(mixSkip);
		}
	}

	public boolean trySkip(String mixId, long currentTime, int timeFrame, int maxSkip) {
		boolean canBeSkipped = isAllowedToSkip(mixId, currentTime, timeFrame, maxSkip);
		if (canBeSkipped) {
			// Reloads so the count reset by isAllowedToSkip is the one incremented; the window is
			// measured from the last allowed skip.
			MixSkip mixSkip = dao.load(mixId);
			if (mixSkip == null) {
				mixSkip = new MixSkip(mixId, 1, currentTime);
				dao.insert(mixSkip);
			} else {
				mixSkip.setSkipCount(mixSkip.getSkipCount() + 1);
				mixSkip.setLastSkipTime(currentTime);
				dao.update(mixSkip);
			}
		}
		return canBeSkipped;
	}
}
