package com.elrirel.util;

/**
 * Metric unit locale: distances are shown in kilometres.
 */
public class UnitLocaleMetric extends UnitLocale{

	/* (non-Javadoc)
	 * @see com.elrirel.util.UnitLocale#getDistanceUnit()
	 */
	@Override
	public String getDistanceUnit() {
		// Label shown beside distances from getDistance in this metric locale.
		return "km";
	}

	/* (non-Javadoc)
	 * @see com.elrirel.util.UnitLocale#getDistance(float)
	 */
	@Override
	public float getDistance(float mi) {
		return mi;
	}
}
