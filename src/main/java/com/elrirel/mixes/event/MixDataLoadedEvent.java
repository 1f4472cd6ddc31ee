/*
 * Mutable event carrying a mix ID and a list of integers loaded for that mix. The constructor sets
 * both, and the getters and setters pass them through unchanged.
 */
package com.elrirel.mixes.event;

import java.util.List;

public class MixDataLoadedEvent
{
	private String mixId;
	private List<Integer> mixData;

	public MixDataLoadedEvent(String mixId, List<Integer> mixData)
	{
		this.mixId = mixId;
		this.mixData = mixData;
	}

	public String getMixId()
	{
		return mixId;
	}

	public void setMixId(String mixId)
	{
		this.mixId = mixId;
	}

	public List<Integer> getMixData()
	{
		return mixData;
	}

	public void setMixData(List<Integer> mixData)
	{
		this.mixData = mixData;
	}
}
