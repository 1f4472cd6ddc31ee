package com.elrirel.service;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.elrirel.model.Ad;
import com.elrirel.util.MyLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Handles all Ad Playback
 *
 */
public class AdPlayer implements Runnable, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private ElriRelService fsService;
	
	private Thread adThread = null;
	private volatile boolean continueThread = false;
	private volatile boolean adPrepared = false;
	
	private MediaPlayer mp;
	
	private Ad[] adsArray;
	private int currentAd;
	private long mixAdTimes[];
	private long blackout;
	private long lastTimeAdPlayed;
	private String adAudioURL;
	private String nextAdPath;
	private boolean nextAdIsLocal = false;

	//Constructor
	public AdPlayer(ElriRelService service) {
		fsService = service;
		final SharedPreferences sessionInfo = fsService.getSharedPreferences("sessionInfo", 0);
		// Stored in seconds; kept in milliseconds so it can be added to System.currentTimeMillis()
		// values.
		blackout = Long.valueOf(sessionInfo.getString("blackout", "")) * 1000;
		// Read from prefs so the blackout window carries over between AdPlayer instances.
		lastTimeAdPlayed = sessionInfo.getLong("lasttimeadplayed", 0);
	}
	
	//Our thread loop
	public void run() {
		continueThread = true;
		if(downloadAd()) {
			prepareAd();
			
			//Blackout
			long timeForNextAd = lastTimeAdPlayed + blackout;
			try {
				// Polls every 100 ms so stopAdThread() or setAdsInfo() is seen within about 100
				// ms.
				while(timeForNextAd > System.currentTimeMillis()) {
					Thread.sleep(100L);
					if(!continueThread) {
						break;
					}
				}
			} catch(InterruptedException interruptedException) {
				return; //interrupted by stopAdThread() or by a newer startAdThread()
			}
			
			//if there are no mix times we play the ad immediately.
			if(continueThread) {
				//See if we have any upcoming mix times for this ad.
				for(int i=0; mixAdTimes != null && i < mixAdTimes.length; i++) {
					long currentPlaybackPosition = fsService.getCurrentPlaybackPosition();
					// mixAdTimes is sorted ascending, so the first time past the current position
					// is the next one. If none is ahead, the loop ends and the ad plays at once.
					if(mixAdTimes[i] > currentPlaybackPosition) {
						//mix times greater than current position
						long timeAdShouldPlay = mixAdTimes[i] - currentPlaybackPosition + System.currentTimeMillis();
						
						try {
							while(timeAdShouldPlay > System.currentTimeMillis()) {
								Thread.sleep(100L);
								if(!continueThread) {
									break;
								}
							}
						} catch(InterruptedException interruptedException) {
							return; //interrupted by stopAdThread() or by a newer startAdThread()
						}
						break;
					}
				}
				//Play the Ad
				if(continueThread) {
					//set last time played
					lastTimeAdPlayed = System.currentTimeMillis();
					SharedPreferences.Editor editor = fsService.getSharedPreferences("sessionInfo", 0).edit();					
					editor.putLong("lasttimeadplayed", lastTimeAdPlayed);
					editor.commit();
					
					playAd();
				}
			}
		} else {
			//No ad to download, let's move onto the next ad and try again. The ads will rotate.
			currentAd++;
			if(currentAd >= adsArray.length) {
				currentAd = 0;
			}
			startAdThread(); 
		}
	}

	/**
	 * Downloads the appropriate Ad to the users device
	 */
	private boolean downloadAd() {
		MyLog.d("Downloading Ad");
		if(adsArray != null && adsArray[currentAd] != null) {
			String adAudioFileName = adsArray[currentAd].getStored_file();
			adAudioURL = "http://www.audio-ads.example/adverts/" + adAudioFileName;
	        
	        // One fixed file name, so each download replaces the previous ad.
	        File adFile = new File(fsService.getFilesDir(), "ad.mp3");
	        FileOutputStream output = null;
	        FileInputStream input = null;
	        try {
	            try {
	            	if(adFile.exists()) {
	            		adFile.delete();
	            	}
	            	if(adFile.createNewFile()) {
	            		output = new FileOutputStream(adFile);
	        			HttpClient httpClient = new DefaultHttpClient();
	        			try {
	        				HttpGet request = new HttpGet(adAudioURL);
	        				HttpResponse response = httpClient.execute(request);
	        				
	        				response.getEntity().writeTo(output);
	        			} finally {
	        				httpClient.getConnectionManager().shutdown();
	        			}
	        			
	        			nextAdIsLocal = true;
	        			nextAdPath = adFile.getAbsolutePath();
	        		}
	            } catch (Exception ex) {
	            	MyLog.e("Error downloading ad. Will stream instead.");
	            	nextAdIsLocal = false;
	            } finally {
	                if(input != null) { input.close(); }
	                if(output != null) { output.close(); }
	            }
	        } catch(IOException e) {
	            MyLog.e("Unable to close Ad streams.");
	        }
	        
	        return true;
		}
		return false;
	}
	
	/**
	 * Interrupts any earlier loop before starting a new one, which breaks it out of its sleep.
	 */
	public void startAdThread() {
		if(adThread != null) {
			adThread.interrupt();
		}
		adThread = new Thread(this);
		adThread.start();
	}
	
	public void stopAdThread() {
		MyLog.d("Stopping Ad Thread");
		if(adThread != null) {
			adThread.interrupt();
			adThread = null;
		}
		continueThread = false;
	}
	
	/**
	 * Sets the ads and the mix times at which they are played.
	 * @param mixAdString comma separated mix times in seconds
	 * @param adsArray the ads to rotate through
	 */
	public void setAdsInfo(String mixAdString, Ad[] adsArray) {
		MyLog.d("Setting Ads Info");
		this.adsArray = adsArray;
		// Stops any thread still waiting on the old mix times.
		continueThread = false;
		currentAd = 0;
		
		// Empty or null means no mix times, so ads play right after the blackout.
		if(mixAdString == null || mixAdString.equals("")) {
			MyLog.d("No Ads");
			mixAdTimes = null;
			return;
		}
		
		// Entries are not trimmed, so "60, 30" fails to parse and drops every mix time.
		String[] mixAdStringArray = mixAdString.split(",");
		mixAdTimes = new long[mixAdStringArray.length];
		
		//Parse the times from strings to longs and also make sure the string is a number that can be converted.
		for(int i=0; i < mixAdStringArray.length; i++) {
			try{
				// Seconds to milliseconds. For example, "60,30" becomes {30000, 60000} after
				// sorting.
				mixAdTimes[i] = Long.valueOf(mixAdStringArray[i]) * 1000;
			} catch(NumberFormatException nfe) {
				MyLog.e("Can't parse "+ mixAdStringArray[i] +" as a number", nfe);
				mixAdTimes = null;
				break;
			}
		}
		if(mixAdTimes != null) {
			Arrays.sort(mixAdTimes);
		} else {
			MyLog.d("No Ads");
		}	
	}

	public void onPrepared(MediaPlayer player) {
		MyLog.d("Ad successfully prepared");
		adPrepared = true;
	}
	
	/**
	 * Prepares the ad in a MediaPlayer instance
	 */
	public void prepareAd() {
		MyLog.d("Preparing Ad");
		try {
			if(mp != null) {
				mp.release();
			}
			mp = new MediaPlayer();
			mp.setOnPreparedListener(this);
			mp.setOnErrorListener(this);
			mp.setOnCompletionListener(this);
			
			// Reset here so the next ad streams unless its own download succeeds.
			if(nextAdIsLocal) {
				nextAdIsLocal = false;
				//not error check the file, getting this from the device.
				FileInputStream fis = new FileInputStream(new File(nextAdPath));
				try {
					FileDescriptor fd = fis.getFD();
					mp.setDataSource(fd);
				} finally {
					fis.close();
				}
				mp.prepare();
			} else {
				mp.setDataSource(adAudioURL);
				mp.prepareAsync();
			}
		} catch (Exception e) {
			MyLog.e(e.toString() + " from AdPlayer prepareAd", e);
			if(mp != null) {
				mp.release();
				mp = null;
			}
		}
	}
	
	/**
	 * Plays the Ad once it has been prepared.
	 */
	private void playAd() {
		MyLog.d("Playing Ad");
		if(mp == null) {
			onCompletion(null);
			return;
		}
		Thread t = new Thread() {
			public void run() {
				// Waits for onPrepared. The flag is cleared after use so the next ad waits for its
				// own prepare.
				while(!adPrepared) {
					try {
						Thread.sleep(100L);
					} catch (InterruptedException e) {
						return;
					}
				}
				adPrepared = false;
				fsService.lowerVolume();
				fsService.pushImage(adsArray[currentAd].getPic());

				try {
					mp.start();
				} catch(IllegalStateException e) {
					fsService.restoreVolume();
					fsService.restoreImage();
					mp.release();
					if(continueThread) {
						startAdThread();
					}
				}			
			}
		};
		t.start();
	}

	public Ad getCurrentAd() {
		return adsArray[currentAd]; 
	}
	
	public void stopAd() {
		fsService.restoreVolume();
		fsService.restoreImage();
		if(mp != null) {
			mp.release();
		}
	}
	
	public void onCompletion(MediaPlayer player) {
		stopAd();

		// Advances the rotation, wrapping back to the first ad.
		currentAd++;
		if(currentAd >= adsArray.length) {
			currentAd = 0;
		}

		if(continueThread) {
			startAdThread(); //Get the next ad ready to go
		}
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		MyLog.e("Error loading the ad. Code: " + extra);
		// Returning false makes MediaPlayer call onCompletion, so a failed ad still restores
		// volume and image and advances the rotation.
		return false;
	}
}
