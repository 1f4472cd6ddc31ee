/*
 * Event reporting the outcome of preparing mixes for playback from a given source. One constructor
 * builds a success with title, mix IDs, start mix and player image, and the other carries a
 * Throwable. isSuccess is true only when no Throwable is set. The SOURCE annotation limits source
 * values to the listed constants during lint checks.
 */
package com.elrirel.mixes.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MixPreparedEvent
{
	public static final int SOURCE_GENRE = 1;
	public static final int SOURCE_STATION = 2;
	public static final int SOURCE_DJ = 3;
	public static final int SOURCE_FAVORITES = 4;
	public static final int SOURCE_BPM = 5;
	public static final int SOURCE_FEATURED_MIX = 6;
	public static final int SOURCE_ORDERED_PLAYBACK = 7;
	public static final int RUNNING = 11;
	public static final int COACHING = 12;
	public static final int MUSIC = 13;
	public static final int STRENGTH_WORKOUT = 14;

	/**
	 * With SOURCE retention, only tooling checks this annotation; it is absent at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(
	{ SOURCE_GENRE, SOURCE_STATION, SOURCE_DJ, SOURCE_FAVORITES, SOURCE_BPM, SOURCE_FEATURED_MIX, SOURCE_ORDERED_PLAYBACK, RUNNING, COACHING, MUSIC, STRENGTH_WORKOUT })
	public @interface SOURCE
	{}

	private List<String> mixIdList;
	private Throwable throwable;
	@SOURCE
	private int source;
	private final String sourceId;
	private int activityToRun;
	private String title;
	private String startMixId;
	private String playerImage;

	/**
	 * Success case: throwable stays null, so isSuccess returns true even if mixIdList is null or
	 * empty.
	 */
	public MixPreparedEvent(@SOURCE int source, String sourceId, String title, List<String> mixIdList, String startMixId, String playerImage)
	{
		this.activityToRun = activityToRun;
		this.source = source;
		this.playerImage = playerImage;
		this.sourceId = sourceId;
		this.title = title;
		this.startMixId = startMixId;
		this.mixIdList = mixIdList;
	}

	/**
	 * Failure case: title, mix list, start mix and player image are all left null.
	 */
	public MixPreparedEvent(@SOURCE int source, String sourceId, Throwable throwable)
	{
		this.source = source;
		this.sourceId = sourceId;
		this.throwable = throwable;
	}

	public boolean isSuccess()
	{
		return throwable == null;
	}

	public List<String> getMixIdList()
	{
		return mixIdList;
	}

	public Throwable getThrowable()
	{
		return throwable;
	}

	public String getSourceId()
	{
		return sourceId;
	}

	public String getTitle()
	{
		return title;
	}

	public String getStartMixId()
	{
		return startMixId;
	}

	public String getPlayerImage()
	{
		return playerImage;
	}

	@SOURCE
	public int getSource()
	{
		return source;
	}
}
