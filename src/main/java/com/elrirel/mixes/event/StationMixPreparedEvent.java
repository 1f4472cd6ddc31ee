/*
 * Event about building a station's mix list, in one of three kinds, one per constructor. It is
 * either a progress notice with title and message IDs and showDialog true, a result with mix IDs,
 * or a failure with a Throwable.
 */
package com.elrirel.mixes.event;

import java.util.List;

public class StationMixPreparedEvent
{

	private List<String> mixIdList;
	private Throwable throwable;
	private int msgBuildingStatMixTitle;
	private int msgBuildingStatMixMessage;
	private final boolean showDialog;
	private final String statonId;

	/**
	 * Progress event: no Throwable is set, so isSuccess returns true here too, even though
	 * mixIdList is null.
	 */
	public StationMixPreparedEvent(String statonId, int msgBuildingStatMixTitle, int msgBuildingStatMixMessage)
	{
		this.statonId = statonId;
		this.showDialog = true;
		this.msgBuildingStatMixTitle = msgBuildingStatMixTitle;
		this.msgBuildingStatMixMessage = msgBuildingStatMixMessage;
	}

	public StationMixPreparedEvent(String statonId, List<String> mixIdList)
	{
		this.statonId = statonId;
		this.showDialog = false;
		this.mixIdList = mixIdList;
	}

	public StationMixPreparedEvent(String statonId, Throwable throwable)
	{
		this.statonId = statonId;
		this.showDialog = false;
		this.throwable = throwable;
	}

	/**
	 * True for both the progress and the result events; only the Throwable constructor makes it
	 * false.
	 */
	public boolean isSuccess()
	{
		return throwable == null;
	}

	public int getMsgBuildingStatMixTitle()
	{
		return msgBuildingStatMixTitle;
	}

	public int getMsgBuildingStatMixMessage()
	{
		return msgBuildingStatMixMessage;
	}

	public List<String> getMixIdList()
	{
		return mixIdList;
	}

	public Throwable getThrowable()
	{
		return throwable;
	}

	public boolean isShowDialog()
	{
		return showDialog;
	}

	public String getStatonId()
	{
		return statonId;
	}

}
