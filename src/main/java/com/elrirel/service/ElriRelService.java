/*
 * Plays a queue of mixes streamed over HTTP through one MediaPlayer and exposes playback control
 * and mix metadata to clients through an ElriRelInterface binder stub. A client calls setMixes and
 * then prepare. prepareMix loads the current mix's row and tracklist from ElriRelData and starts
 * prepareAsync. onPrepared starts playback on a worker thread and launches a track watcher, and
 * onCompletion or onError either advances, retries or restarts the mix. The queue, index, state
 * code and track offsets are shared fields read and written by binder calls, player callbacks, the
 * phone listener and several short-lived threads. While playing, the service runs in the
 * foreground with an ongoing notification and a heartbeat thread.
 */
package com.elrirel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elrirel.ElriRelInterface;
import com.elrirel.R;
import com.elrirel.model.Tracklist;
import com.elrirel.model.response.LiveResponse;
import com.elrirel.ui.NowPlayingActivity;
import com.elrirel.util.MyLog;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Registers itself as all five MediaPlayer listeners in onCreate, so every player event for the
 * single player instance lands in the callbacks below.
 */
public class ElriRelService extends Service implements OnCompletionListener, OnPreparedListener, OnErrorListener, OnSeekCompleteListener, OnBufferingUpdateListener{
private NotificationManager nm;
	
	/**
	 * In onCompletion, more than this many milliseconds left before the end counts as a premature
	 * stop; e.g. duration 3,600,000 and position 3,590,000 leaves 10,000 > 5000, so the same mix
	 * is prepared again and resumed at 3,590,000.
	 */
	private static final int RESTART_MIX_THRESHOLD_MS = 5000;
	/**
	 * The heartbeat thread sleeps this long, two minutes, between LiveResponse requests.
	 */
	private static final long TIME_BETWEEN_BEATS = 120000;
	
	//How many times do you want to try to prepare a mix before giving up and trying the next one
	private static final long timeBetweenRetries = 1000;
	/**
	 * onError re-prepares a failing mix at most this many times while the state is PREPARING;
	 * setMixes and nextSong reset the counter.
	 */
	private static final int numOfRetries = 3;
	private int attempts;
	
	private MediaPlayer mp=null;
	private AdPlayer ap = null;
	/**
	 * Playback offset in ms to resume at after a premature completion; -1 means none, and
	 * onPrepared consumes it once and sets it back to -1.
	 */
	private int startPosition = -1;
	/**
	 * Index into mixArray, not a playback time.
	 */
	private int currentPosition = -1;
	private int currentTrackPosition = -1;
	/**
	 * Allows only one no-network launch of the now-playing screen until a client sets it back to
	 * true through setNetworkDialogDismissed.
	 */
	private boolean networkDialogDismissed = true;
	private String callingListName;
	private String listType;
	private String listId;
	
	/**
	 * Holds the mix thumbnail while pushImage puts an ad image in mixThumb; restoreImage copies it
	 * back.
	 */
	private String tmpMixThumb = "";
	private String mixThumb = "";
	private String mixTitle = "";
	private String mixArtist = "";
	private String mixArtistId = "";
	private String mixFilename = "";
	/**
	 * Mix ids in play order; handleMixError removes failing entries, and the array becomes null
	 * once the last one is removed.
	 */
	private String[] mixArray;
	/**
	 * Track start offsets in milliseconds, parsed from the mix row's comma-separated seconds; null
	 * when the row has none, which also makes the track watcher exit.
	 */
	private int[] trackLocations = null;

	private boolean isNowPlayingVisible = false;
	private boolean isAdPlaying=false;
	private boolean isFavorite=false;
	
	private int errorCode=0;
	
	/**
	 * These state codes are set only by this class to track the player; they are not read back
	 * from MediaPlayer. onCreate sets IDLE.
	 */
	private int currentState=MP_STATE_END;
	
	/**
	 * Set by playMix and cleared only by the binder pause, so a mix paused by a phone call resumes
	 * when the call ends but one paused by the user does not.
	 */
	private boolean playAfterCall=false;
	private TelephonyManager telephonyManager;
	private PhoneStateListener phoneListener;
	
	private String model;
	
	private String token;
	private String userId;
	private Thread heartbeat;
	private Thread trackWatcher;
	
	private Vector<Tracklist> trackList;
	
	public final static int MP_STATE_IDLE=21;
	public final static int MP_STATE_INITIALIZED = 22;
	public final static int MP_STATE_PREPARING = 23;
	public final static int MP_STATE_PREPARED = 24;
	public final static int MP_STATE_PLAYING = 25;
	public final static int MP_STATE_PAUSED = 26;
	public final static int MP_STATE_STOPPED = 27;
	public final static int MP_STATE_PLAYBACK_COMPLETED = 28;
	public final static int MP_STATE_ERROR = 29;
	public final static int MP_STATE_END = 30;
	public final static int MP_STATE_SEEKING = 31;
	
	@Override
	public void onCreate() {
		MyLog.d("Service created.");
		super.onCreate();
		model=Build.MODEL;
		MyLog.d("Device - " + model);
				
		// Session values are read once at creation, with empty strings when absent; they feed the
		// ads query and the heartbeat request.
		SharedPreferences sessionInfo=getSharedPreferences("sessionInfo", 0);
		token = sessionInfo.getString("token", "");
		userId = sessionInfo.getString("userID", "");
		
		currentState=MP_STATE_IDLE;
		// One player serves the service's whole life; setMixes and prepareMix reset it for each
		// mix, and onDestroy releases it.
		mp = new MediaPlayer();
		ap = new AdPlayer(this);
		
		mp.setOnPreparedListener(this);
		mp.setOnErrorListener(this);
		mp.setOnCompletionListener(this);
		mp.setOnSeekCompleteListener(this);
		mp.setOnBufferingUpdateListener(this);
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		nm = ((NotificationManager)this.getSystemService(NOTIFICATION_SERVICE));
		// Makes sure the service starts out of the foreground and without the ongoing
		// notification.
		stopForegroundCompat();
		
		telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		
		phoneListener = new PhoneStateListener() {
		    @Override
		    public void onCallStateChanged(int state, String incomingNumber) {
		    	MyLog.d("Call State Changed");
		    	// A final copy is needed so the anonymous thread can read the call state.
		    	final int finalState=state;
		    	// Each call-state change is handled on its own new thread. Idle resumes the ad and
		    	// the mix only when playAfterCall is set, and ringing or off-hook pauses only when
		    	// the state is PLAYING.
		    	Thread t = new Thread() {	
					public void run() {
				        switch (finalState) {
				            case TelephonyManager.CALL_STATE_IDLE:
				            	if(playAfterCall){
				            		if(ap != null){
				            			ap.prepareAd();
				            			ap.startAdThread();
				            			playMix();
				            		}
				            	}
							break;
				            case TelephonyManager.CALL_STATE_OFFHOOK:
				            case TelephonyManager.CALL_STATE_RINGING:
				            	if(ap != null && currentState == MP_STATE_PLAYING){
				            		ap.stopAd();
					            	ap.stopAdThread();
					    			pauseMix();
				            	}
				            break;
				            default:
				            	
				            break;
				       }
					}
				};
				t.start();
		    }
		};

		// Register the listener with the telephony manager
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}
	
	
	@Override
	public void onDestroy() {
		MyLog.d("Service destroyed.");
		super.onDestroy();
		// Unregisters the call listener before the player is released, so a call-state thread
		// cannot start on a released player after this point.
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		if(getTrackWatcher() != null){
			getTrackWatcher().interrupt();
		}
		stopForegroundCompat();
		if(mp.isPlaying())
			mp.stop();
		mp.release();
		ap.stopAdThread();
	}
	
	@Override
	public void onLowMemory() {
		MyLog.d("System is low on memory.  Are we about to have an error?");
	}
	
	@Override
	public boolean onUnbind(Intent intent){
		// Reports the last played percentage on unbind. Returning true makes the system call
		// onRebind on a later bind, which resets the percentage.
		sendAnalayticEvent(mixArtist, mixTitle, playedPercentage);
		MyLog.d("Service unbinding");
		return true;
	}
	
	@Override
	public void onRebind(Intent intent){
		super.onRebind(intent);
		playedPercentage=0;
		MyLog.d("Service rebinding");
	}
					
	/**
	 * Swaps the ad image into mixThumb, keeping the mix image in tmpMixThumb. If the now-playing
	 * screen is visible, relaunches it with updatealbumart so it redraws.
	 */
	public void pushImage(String imageToPush){
		isAdPlaying=true;
		tmpMixThumb=mixThumb;
		mixThumb=imageToPush;

		if(isNowPlayingVisible){
			Intent intent = buildNowPlayingIntent();
			intent.putExtra("updatealbumart", true);
			startActivity(intent);
		}
	}
	

	public void restoreImage(){
		isAdPlaying=false;
		mixThumb = tmpMixThumb;
		if(isNowPlayingVisible){
			Intent intent = buildNowPlayingIntent();
			intent.putExtra("updatealbumart", true);
			startActivity(intent);
		}
	}
	
	/**
	 * Starts the now-playing activity whether or not it is visible; callers that care check
	 * isNowPlayingVisible themselves.
	 */
	public void notifyUpdate(){
		startActivity(buildNowPlayingIntent());
	}
	
	/**
	 * Fills the metadata fields for mixArray[currentPosition] from the mix row, then builds
	 * trackList from the tracklist rows. It needs a non-null queue and a valid index, and each
	 * cursor is closed in its finally block even when reading throws.
	 */
	private void getMixData(){
		ElriRelData dataHelper = new ElriRelData(getApplicationContext());
		SQLiteCursor result = null;
		try{	
			result = (SQLiteCursor) dataHelper.getMix(mixArray[currentPosition]);
		
			result.moveToFirst();
			this.mixTitle = result.getString(result.getColumnIndex("title"));
			
			this.mixThumb = result.getString(result.getColumnIndex("thumb"));
			tmpMixThumb = result.getString(result.getColumnIndex("thumb"));
			this.mixArtist = result.getString(result.getColumnIndex("artist"));
			this.mixArtistId = result.getString(result.getColumnIndex("artist_id"));
			this.mixFilename = result.getString(result.getColumnIndex("stored_file"));
			String tracklistSeconds = result.getString(result.getColumnIndex("tracklist_seconds"));
			// Seconds become milliseconds; e.g. "0,245,610" gives [0, 245000, 610000], and a
			// non-numeric entry gives 0 at its slot.
			if(tracklistSeconds != null && !(tracklistSeconds.equals(""))){
				String[] seconds = tracklistSeconds.split(",");
				trackLocations = new int[seconds.length];
				for(int i=0; i < seconds.length; i++){
					int location = 0;
					try{
						location = Integer.parseInt( seconds[i] );
						trackLocations[i] = location*1000;
					}
					catch(NumberFormatException nfe){
						trackLocations[i] = 0;
					}
				}
			}
			else{
				trackLocations = null;
			}
			
			ap.setAdsInfo(result.getString(result.getColumnIndex("ad_time_seconds")), dataHelper.getPlayAds(token, userId, listType, listId));
			
			// A value other than 0 or 1 leaves isFavorite as it was for the previous mix.
			switch(result.getInt(result.getColumnIndex("is_favorite"))){
				case 0:
					isFavorite=false;
				break;
				case 1:
					isFavorite=true;
				break;
				default:break;
			}
		}finally{
			if(result != null){
				result.close();
			}	
		}
		
		result = null;
		try{	
			result = (SQLiteCursor) dataHelper.getTracklist(mixArray[currentPosition]);
			// No tracklist rows sets trackList to null, so getTracklist and getCurrentTrack return
			// null.
			if(result.moveToFirst()){
				Vector<Tracklist> tracklist = new Vector<Tracklist>();
				int artistColumn = result.getColumnIndexOrThrow("artist");
				int trackColumn = result.getColumnIndexOrThrow("track");
				int startColumn = result.getColumnIndexOrThrow("start");
				do{
					Tracklist trackItem = new Tracklist();
					trackItem.setArtist(result.getString(artistColumn));
					trackItem.setTrack(result.getString(trackColumn));
					trackItem.setStart(result.getString(startColumn));
	
					tracklist.add(trackItem);
				}while(result.moveToNext());
				
				setTrackList(tracklist);
			}
			else{
				setTrackList(null);
			}
		}finally{
			if(result != null){
				result.close();
			}	
		}
		dataHelper.close();
	}
	
	public void lowerVolume(){
		mp.setVolume((float).25, (float).25);
	}
	
	public void restoreVolume(){
		mp.setVolume((float)1, (float)1);
	}
	
	/**
	 * Any exception from the player yields 0 instead, e.g. when it is in a state where the
	 * position cannot be read; the track watcher relies on this to keep polling.
	 */
	public long getCurrentPlaybackPosition(){
		long currentPlaybackPosition = 0;
		try{
			currentPlaybackPosition = mp.getCurrentPosition();
		}catch(Exception e){
			
		}
		return currentPlaybackPosition;
	}
	
	/**
	 * Builds the ongoing notification; tapping it reopens the now-playing screen with the same
	 * extras as buildNowPlayingIntent.
	 */
	private Notification buildNotification(){
		Notification notification = new Notification(R.drawable.ic_status_bar_notification, null, System.currentTimeMillis());
		Intent notificationIntent = buildNowPlayingIntent();
		PendingIntent nextPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		
		notification.setLatestEventInfo(getApplicationContext(), "Mix Player", mixTitle + " by " + mixArtist, nextPendingIntent);
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		return notification;
	}
	
	private Intent buildNowPlayingIntent(){
		// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
		return new Intent(this, NowPlayingActivity.class)
		.putExtra("mixIntentData", mixArray)
		.putExtra("intentListName", callingListName)
		.putExtra("type", listType)
		.putExtra("type_id", listId)
		.putExtra("nowplayingcalledfrom", 4)
		.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // False when there is no active network at all.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	private void playMix(){
		playMix(-1);
	}
	
	/**
	 * The state and playAfterCall are set at once, before start succeeds. The worker enters the
	 * foreground and retries start every second until it stops throwing IllegalStateException. It
	 * then seeks if asked, restores the mix image through the handler, and starts the ad thread.
	 */
	private void playMix(final int seekTo){
		MyLog.d("Play Mix");
		playAfterCall=true;
		currentState=MP_STATE_PLAYING;
		Thread t = new Thread() {	
			public void run() {
				startForegroundCompat();
				boolean playing = false;
				// Keep retrying until the player accepts start()
				while(!playing){
					try{
						mp.start();
						playing=true;
					}catch(IllegalStateException ise){
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				if(seekTo != -1)
					mp.seekTo(seekTo);
				handler.sendEmptyMessage(0);
				//initialize ad thread
				ap.startAdThread();
			}
		};
		t.start();
	}
	
	/**
	 * The state changes right away, but the ad thread stop, the foreground drop (which also ends
	 * the heartbeat) and the pause run on a worker thread.
	 */
	private void pauseMix(){
		MyLog.d("Pausing Mix");
		currentState=MP_STATE_PAUSED;
		Thread t = new Thread() {	
			public void run() {
				//Pause timers
				ap.stopAdThread();
				stopForegroundCompat();
				mp.pause();
			}
		};
		t.start();
		
		
	}
	
	/**
	 * A stopped MediaPlayer must be prepared again before it can start; preparing goes through
	 * prepareMix.
	 */
	private void stopMix(){
		currentState=MP_STATE_STOPPED;
		ap.stopAdThread();
		mp.stop();
	}
	
	/**
	 * Runs prepareMix off the caller's thread, since it does database reads and a player reset.
	 */
	private void prepareMixAsync(){
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run(){
				prepareMix();
			}
		});
		thread.start();
	}
	
	/**
	 * The result of prepareAsync arrives in onPrepared or onError. PREPARING is set only after
	 * setDataSource succeeds, and onError relies on that state to decide whether to retry. An
	 * IllegalStateException is only logged, while any other exception drops the mix and moves on.
	 */
	private void prepareMix(){
		MyLog.d("Calling prepareMix");
		
		ap.stopAdThread();
		
		
		getMixData();
		
		GoogleAnalyticsTracker.getInstance().trackEvent("Mixes", "Played", mixArtist + " - " + mixTitle, -1);
		String mixURL = "http://mixes.api.example/" + mixFilename;

		try {
			mp.reset();
			MyLog.d("Setting URL: " + mixURL);
			mp.setDataSource(mixURL);
			currentState=MP_STATE_PREPARING;
			mp.prepareAsync();
		} catch (IllegalStateException ise) { 
			MyLog.e("prepareMix - Illegal State");
		} catch (Exception e) {
			//There was a problem starting the selected mix.  Move on to the next one.
			currentState=MP_STATE_ERROR;
			MyLog.e(e.toString() + " from ElriRelService prepareMix", e);
			handleMixError();
		}
	}
	
	/**
	 * Drops the failing mix and prepares the next one. E.g. [a,b,c] at index 1 becomes [a,c] at
	 * index 0, and nextSong moves to 1, which is c. At index 2 the result is [a,b] at index 1, and
	 * nextSong wraps to 0.
	 */
	private void handleMixError(){
		if(mixArray != null && mixArray.length > 0){
			if(currentPosition >=0){
				mixArray = removeElement(mixArray, currentPosition);
				// nextSong moves forward by one, so step back to land on the mix that took this slot
				currentPosition--;
			}
			// Nothing left to play once the last mix has been removed
			if(mixArray == null){
				return;
			}
			nextSong();
			prepareMixAsync();
		}
	}
	
/**
 * Reports analytics for the mix being left, then advances with wraparound to 0 and resets the
 * retry count. It does not prepare anything; callers follow it with prepareMixAsync.
 */
private void nextSong(){
		MyLog.d("Calling next song");
		sendAnalayticEvent(mixArtist, mixTitle, playedPercentage);
		int position = currentPosition + 1;
		if( position < mixArray.length){
			currentPosition = position;
		}
		else{
			currentPosition = 0;
		}
		attempts= 0;
	}
	
private void skipAhead(){
	skipAhead(-1);
}

/**
 * Seeks to the first track start after the player's position, or with a position argument only to
 * a later start equal to it. E.g. with [0,245000,610000] at 300000 and -1, it seeks to 610000.
 * When nothing matches or there are no offsets, it moves to the next mix.
 */
private void skipAhead(int position){
	currentState=MP_STATE_SEEKING;
	notifyUpdate();
	if(trackLocations != null){
		for(int i=0; i < trackLocations.length; i++){
			MyLog.d("Checking " + trackLocations[i]);
			if(trackLocations[i] > this.mp.getCurrentPosition())
				if(position==-1 || trackLocations[i] == position){
					this.mp.seekTo( trackLocations[i] );
					return;
				}
		}
	}
	else{
		MyLog.d("Track Locations are null");
	}
	nextSong();
	prepareMixAsync();
}


	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}
	
	/**
	 * Binder interface for clients; calls from other processes arrive on binder threads, not the
	 * main thread.
	 */
	private final ElriRelInterface.Stub mBinder = new ElriRelInterface.Stub() {
		
		@Override
		public void play() throws RemoteException {
			playMix();
		}
		
		@Override
		public void pause() throws RemoteException {
			// Clearing this first stops the end of a phone call from resuming a mix the user
			// paused.
			playAfterCall=false;
			pauseMix();
		}
		
		@Override
		public void stop() throws RemoteException {
			stopMix();
		}
		
		@Override
		public void prepare() throws RemoteException {
			// Unlike the internal paths, this prepares on the calling thread.
			prepareMix();
		}
		
		@Override
		public int getCurrentState() throws RemoteException {
			return currentState;
		}
		
		@Override
		public void setMixes(String[] mixes, String type, String type_id) throws RemoteException {
			// Replaces the queue and resets the player but does not prepare; clients call prepare
			// next. An empty type clears listId.
			mp.reset();
			mixArray = mixes;
			currentPosition = 0;
			attempts = 0;
			listType = type;
			if(type.equals(""))
				listId = "";
			else
				listId = type_id;
		}
		
		@Override
		public void forward() throws RemoteException {
			skipAhead();
		}
		
		@Override
		public String getCallingListName() throws RemoteException {
			return callingListName;
		}
		
		@Override
		public int getError() throws RemoteException {
			return errorCode;
		}
		
		@Override
		public String getArtist() throws RemoteException {
			return mixArtist;
		}
		
		@Override
		public String getThumb() throws RemoteException {
			return mixThumb;
		}
		
		@Override
		public String getTitle() throws RemoteException {
			return mixTitle;
		}
		
		// Indexes the queue directly, so it needs a non-null mixArray.
		@Override
		public String getCurrentMix() throws RemoteException {
			return mixArray[currentPosition];
		}
		
		@Override
		public boolean isFavorite() throws RemoteException {
			return isFavorite;
		}
		
		@Override
		public void updateMixData() throws RemoteException {
			getMixData();
		}
		
		@Override
		public void setCallingListName(String callingList) throws RemoteException {
			callingListName = callingList;
		}
		
		@Override
		public void setNowPlayingVisible(boolean visible) throws RemoteException {
			isNowPlayingVisible=visible;
		}
		
		@Override
		public boolean isAdPlaying() throws RemoteException {
			return isAdPlaying;
		}
		
		@Override
		public void playPosition(int position) throws RemoteException {
			skipAhead(position);
		}
		
		@Override
		public String getArtistId() throws RemoteException {
			return mixArtistId;
		}
		
		@Override
		public String[] getTracklist() throws RemoteException {
			String[] trackListArray = null;
			if(trackList != null){
				trackListArray = new String[trackList.size()];
				for(int i=0; i<trackListArray.length; i++){
					trackListArray[i] = trackList.get(i).toString(); 
				}
			}
			return trackListArray;
		}
		
		@Override
		public int[] getTrackPositions() throws RemoteException {
			return trackLocations;
		}
		
		@Override
		public String getCurrentAdLink() throws RemoteException {
			String adLink = null;
			if(ap.getCurrentAd() != null){
				if(ap.getCurrentAd() != null){
					adLink = ap.getCurrentAd().getAd_link();
				}
			}
			return adLink;
		}
		
		// Returns the index of the last start strictly before the player position, scanning
		// offsets in ascending order. E.g. [0,245000,610000] at 300000 gives 1, and position 0
		// gives 0. If the player position cannot be read, it returns 0.
		@Override
		public int getCurrentTrackPosition() throws RemoteException {
			int position = 0;
			int[] trackPositions = getTrackPositions();
			int playerPosition = 0;
			try{
				playerPosition = mp.getCurrentPosition();
			}catch(IllegalStateException ise){
				return position;
			}
			if(trackPositions != null){
				for(int i=0; i < trackPositions.length; i++){
					if(trackPositions[i] < playerPosition){
						position = i;
					}
					else{
						break;
					}
				}
			}
			return position;
		}
		
		@Override
		public String getCurrentTrack() throws RemoteException {
			String currentTrack = null;
			// getCurrentTrackPosition here resolves to this stub's method, which computes the
			// index from the player position rather than reading the field.
			if(getTrackList() != null){
				currentTrack = getTrackList().get(getCurrentTrackPosition()).toString();
			}
			return currentTrack;
		}
		
		@Override
		public void setNetworkDialogDismissed(boolean dismissed)
				throws RemoteException {
			networkDialogDismissed = dismissed;
		}
		
	}; 
	
	/**
	 * Every seek ends in a playMix call, including seeks from skipAhead, so playback starts again
	 * after each one.
	 */
	@Override
	public void onSeekComplete(MediaPlayer mpSeek) {
		MyLog.d("Seek Complete");
		playMix();
	}
	
	/**
	 * Last played share of the duration as a whole percent; reset on rebind and sent with the
	 * analytics events.
	 */
	private int playedPercentage;
	
	@Override
	public void onBufferingUpdate(MediaPlayer mpBuffering, int bufferedPercent){
		float currentPosition = mpBuffering.getCurrentPosition();
		// The int cast truncates; e.g. 90,000 of 3,600,000 ms gives 2.5, stored as 2.
		playedPercentage = (int)(currentPosition / (float)mpBuffering.getDuration() * 100f);
	}
	
	@Override
	public void onCompletion(MediaPlayer mpComplete) {
		// Without a network this does nothing and the state is left unchanged.
		if(isNetworkAvailable()){
			int currentPosition = mpComplete.getCurrentPosition();
			if(mpComplete.getDuration() - currentPosition > RESTART_MIX_THRESHOLD_MS){
				MyLog.d("Playback finished prematurely.");
				currentState = MP_STATE_ERROR;
				startPosition = currentPosition;
				prepareMixAsync();
			}
			else{
				MyLog.d("Playback complete.");
				currentState = MP_STATE_PLAYBACK_COMPLETED;
				nextSong();
				prepareMixAsync();
			}
		}
	}

	/**
	 * Sends two events: the played percentage and the played seconds, which is the player position
	 * in ms divided by 1000.
	 */
	private void sendAnalayticEvent(String artist, String title, int percentage){
		String label = artist + " - " + title;
		GoogleAnalyticsTracker.getInstance().trackEvent("Mixes", "Playback Complete Percentage", label, percentage);
		GoogleAnalyticsTracker.getInstance().trackEvent("Mixes", "Playback Complete Length", label, mp.getCurrentPosition() / 1000);
		
	}
	
	@Override
	public void onPrepared(MediaPlayer prepared) {
		MyLog.d("Mix Prepared.  Getting ready to play");
		currentState=MP_STATE_PLAYING;
		if(startPosition != -1){
			playMix(startPosition);
			startPosition = -1;
		}
		else{
			playMix();
		}
		
		notifyUpdate();
		startTrackWatcher();
	}

	/**
	 * For a what value of -38, only the error code and state are recorded. Returning false in the
	 * no-network branch makes MediaPlayer call onCompletion, which does nothing while there is no
	 * network. A failure while PREPARING is retried after a one-second delay up to numOfRetries
	 * times, so the fourth failure drops the mix through handleMixError.
	 */
	@Override
	public boolean onError(MediaPlayer mpError, int what, int extra) {
		if(what != -38){
			if(!isNetworkAvailable() && networkDialogDismissed && isNowPlayingVisible){
				networkDialogDismissed = false;
				Intent intent = buildNowPlayingIntent();
				intent.putExtra("nonetworkconnection",false);
				startActivity(intent);
				return false;
			}else if(currentState==MP_STATE_PREPARING && attempts < numOfRetries){
				attempts++;
				Thread t = new Thread() {	
					public void run() {
						
						try {
							//Wait before we retry the mix
							Thread.sleep(timeBetweenRetries);
						} catch (InterruptedException e) {
							MyLog.e(e.toString() + " from ElriRelService onError", e);
						}
						
						if(mixArray != null && mixArray.length > 0){
							prepareMixAsync();
						}
					}
				};
				t.start();
				//return true here to prevent the onCompletion from firing.
				return true;
			}
			else{
				handleMixError();
			}
		}
		errorCode = extra;
		currentState=MP_STATE_ERROR;
		MyLog.e("ElriRelSevice onError: MP onError code: " + what + ", extra: " + extra);
		return true;
	}
	
	/**
	 * Copies all but one element. It returns null when the array has only one element or the index
	 * is past the end. E.g. removing index 1 from [a,b,c] gives [a,c]. A negative index is not
	 * handled, and handleMixError checks for that first.
	 */
	private String[] removeElement(String[] fullArray, int elementPosition){
		if(fullArray.length > 1 && elementPosition < fullArray.length){
			String[] newArray = new String[fullArray.length - 1];
			boolean foundElement = false;
			for(int i = 0; i < fullArray.length; i++){
				if(i != elementPosition){
					if(foundElement){
						newArray[i-1] = fullArray[i];
					}
					else{
						newArray[i] = fullArray[i];
					}
				}
				else{
					foundElement = true;
				}
			}
			return newArray;
		}
		return null;
	}
	
	/**
	 * Starts the heartbeat, then calls startForeground through reflection. On any failure it falls
	 * back to setForeground(true) and posts the notification itself, using the same id that
	 * stopForegroundCompat cancels.
	 */
	@SuppressWarnings("unchecked")
	private void startForegroundCompat(){
		startHeartbeat();
		Class[] mStartForegroundSignature = new Class[] {
	        int.class, Notification.class};
		Object[] mStartForegroundArgs = new Object[2];
		Method mStartForeground;
		Notification notification = buildNotification();
        try {
            mStartForeground
                    = getClass().getMethod("startForeground",
                            mStartForegroundSignature);

            mStartForegroundArgs[0] = 2134543;
            mStartForegroundArgs[1] = notification;
            mStartForeground.invoke(this, mStartForegroundArgs);
        } catch (Exception e) {
        	MyLog.w(e.toString() + " Unable to invoke startForeground", e);
        	setForeground(true);
            nm.notify(2134543, notification);
        }
	}
	 
	@SuppressWarnings("unchecked")
	private void stopForegroundCompat() {
		if(heartbeat!=null){
			heartbeat.interrupt();
			heartbeat=null;
		}
		
	    Class[] mStopForegroundSignature = new Class[] {
	        boolean.class};
	    Object[] mStopForegroundArgs = new Object[1];
	    mStopForegroundArgs[0] = Boolean.TRUE;
	    Method mStopForeground;

	    try {
	        mStopForeground
	                = getClass().getMethod("stopForeground",
	                        mStopForegroundSignature);
	        mStopForeground.invoke(this, mStopForegroundArgs);
	    } catch (Exception e) {
	    	MyLog.w(e.toString() + " Unable to invoke stopForeground", e);
	    	nm.cancel(2134543);
	    	setForeground(false);
	    }
	}
	
	private void startHeartbeat(){
		// Interrupts any earlier heartbeat so only the new loop keeps sending requests. An
		// interrupt that arrives during a request ends the loop at the next sleep, because sleep
		// throws at once when the interrupt flag is set.
		if(heartbeat != null){
			heartbeat.interrupt();
		}
		heartbeat = new Thread(){
			public void run(){
				boolean alive=true;
				
				while(alive){
					MyLog.d("Bu-dub");
					ElriRelData.getResponse((new LiveResponse(token, userId)));
					try {
						Thread.sleep(TIME_BETWEEN_BEATS);
					} catch (InterruptedException e) {
						alive = false;
					}
				}
				MyLog.d("Cardiac Arrest");
			}
		};
		heartbeat.start();
	}
	
	    /**
	     * Created with the service, so its messages run restoreImage on the thread that
	     * constructed the service.
	     */
	    private Handler handler=new Handler() {
		        public void handleMessage(Message msg) {
		        restoreImage();
		    }
	    };
	    
	    /**
	     * Polls the player every 5 seconds, computes the current track index the same way as the
	     * binder method, and stores it and refreshes a visible screen when it changes. It exits
	     * when interrupted or when there are no offsets.
	     */
	    private class TrackWatcherRunnable implements Runnable{

			@Override
			public void run() {
				// A snapshot taken at start: a watcher keeps the offsets it began with until
				// startTrackWatcher replaces it.
				int[] trackLocations = ElriRelService.this.trackLocations;
				int currentTrackPosition;
				boolean restart = false;
				while(!restart){
					try{
						long currentPlaybackPosition = getCurrentPlaybackPosition();
						currentTrackPosition = 0;
						if(trackLocations != null){
							for(int i=0; i < trackLocations.length; i++){
								if(trackLocations[i] < currentPlaybackPosition){
									currentTrackPosition = i;
								}
								else{
									break;
								}
							}
							// Inside this member class, getCurrentTrackPosition resolves to the
							// service's field getter, not the binder's computed one.
							if(currentTrackPosition != getCurrentTrackPosition()){
								setCurrentTrackPosition(currentTrackPosition);
								if(isNowPlayingVisible)
									notifyUpdate();
								
							}
							Thread.sleep(5000);
						}
						else{
							MyLog.d("TrackWatcherRunnable exiting due to empty track list");
							break;
						}
					}catch(InterruptedException ie){
						restart = true;
						break;
					}
				}
			}
	    }
	    
	    /**
	     * Called for each prepared mix; interrupts the previous watcher before starting and
	     * storing the new one.
	     */
	    private void startTrackWatcher(){
	    	if(getTrackWatcher() != null){
				getTrackWatcher().interrupt();
			}
	    	Thread t = new Thread(new TrackWatcherRunnable());
	    	t.start();
	    	setTrackWatcher(t);
	    }
	    
	    public void setTrackList(Vector<Tracklist> trackList){
	    	this.trackList = trackList;
	    }

	    public Vector<Tracklist> getTrackList(){
	    	return trackList;
	    }
	    
	    public void setTrackWatcher(Thread trackWatcher){
	    	this.trackWatcher = trackWatcher;
	    }
	    
	    public Thread getTrackWatcher(){
	    	return trackWatcher;
	    }
	    
	    /**
	     * Only the track watcher writes this field; the binder computes its track index fresh
	     * instead of reading it.
	     */
	    public void setCurrentTrackPosition(int currentTrackPosition){
	    	this.currentTrackPosition = currentTrackPosition;
	    }
	    
	    public int getCurrentTrackPosition(){
	    	return currentTrackPosition;
	    }
	    

	}
