/*
 * Runs the now-playing screen for a mix: it starts and binds the playback service, then drives
 * every control through the remote interface that the binding returns. Once the binding connects,
 * prepareUI either hands a new mix list to the service and prepares it (calledFrom 3) or refreshes
 * the album art and buttons. setButtonState is the central refresh. It reads the service state and
 * sets each button's image, tag and listeners, the buffering dialog and the mix text. Remote
 * calls, network fetches and polling run on worker threads, which post to the handler so that
 * views change only on the UI thread. onTouch swaps in glow images, keyed by the view tags that
 * setButtonState assigns.
 */
package com.elrirel.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrirel.ElriRelApplication;
import com.elrirel.ElriRelInterface;
import com.elrirel.R;
import com.elrirel.adapter.TracklistAdapter;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.ElriRelService;
import com.elrirel.util.MyLog;

import java.io.InputStream;
import java.net.URL;

public class NowPlayingActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Handler message codes. Any other code, including the 0 that worker threads send, makes the
	 * handler rerun setButtonState.
	 */
	private static final int SET_ALBUM_DEFAULT = 1;
	
	private static final int SET_ALBUM_BITMAP = 2;
	
	/**
	 * Null until onServiceConnected and again after onServiceDisconnected. onResume, onPause and
	 * onDestroy check it for null; most other paths call through it directly.
	 */
	private ElriRelInterface mpInterface = null;
	
	private String[] mixArray = null;
	
	/**
	 * Set to 3 by prepareMix. prepareUI forces it to 4 when the intent's list name is null or
	 * matches the service's, and only 3 makes prepareUI send the mix list to the service.
	 */
	private int calledFrom;
	
	private String callingListName, listType, listId;
	
	private ProgressDialog pd;
	
	/**
	 * Tags set on these views by setButtonState select the onTouch case that gives press feedback.
	 */
	private ImageView trackList, imgPlayPause, imgNext, imgFavorite, imgInfo;
	
	private TextView tvMixTitle, tvMixArtist, tvMixTrack;
	
	private LinearLayout infoLayout;
	
	private RelativeLayout nowPlayingLayout;
	
	private Bitmap albumCover;
	
	private ImageView imgMixThumb;
	
	private String token, userId;
	
	/**
	 * Drawable resource ids for the play/pause button; onTouch swaps between the regular and glow
	 * forms while it is pressed.
	 */
	private int playGlow = R.drawable.np_play_regular_glow;
	
	private int playRegular = R.drawable.np_play_regular;
	
	private int pauseGlow = R.drawable.np_pause_regular_glow;

	private int pauseDim = R.drawable.np_pause_regular_dimmed;
	
	private int pauseRegular = R.drawable.np_pause_regular;
	
	private AlertDialog tracklistDialog;

	/**
	 * Set from the intent, or true on the resuming path; prepareUI consumes it once, starting a
	 * cover fetch and clearing it.
	 */
	private boolean updateAlbumArt;
	
	/**
	 * Read from the "nonetworkconnection" extra with a default of true; when false, onResume shows
	 * a dialog before preparing the UI.
	 */
	private boolean networkAvailable;
	
	/**
	 * While set, the next setButtonState call schedules a delayed retry instead of re-attaching
	 * the control listeners.
	 */
	private boolean playControlDisabled;
	
	/**
	 * Created in onCreate so setButtonState can call isShowing without a null check; replaced by a
	 * fresh dialog each time it must be shown.
	 */
	private ProgressDialog bufferingDialog;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The service is started and not only bound, so it keeps running after unbindService
			// until onDestroy decides to stop it. The bind completes asynchronously, so on first
			// launch prepareUI runs from onServiceConnected, not from onResume.
			Intent serviceIntent = new Intent(this, ElriRelService.class);
			startService(serviceIntent);
			bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
			setContentView(R.layout.now_playing);
			setTrackList((ImageView)findViewById(R.id.img_track_list));
			setImgPlayPause((ImageView)findViewById(R.id.img_play_pause));
			setImgNext((ImageView)findViewById(R.id.img_next));
			setImgFavorite((ImageView)findViewById(R.id.img_fav));
			setImgInfo((ImageView)findViewById(R.id.img_info));
			setTvMixTrack((TextView)findViewById(R.id.tv_mix_track));
			setTvMixTitle((TextView)findViewById(R.id.tv_mix_title));
			setTvMixArtist((TextView)findViewById(R.id.tv_mix_artist));
			setImgMixThumb((ImageView)findViewById(R.id.img_thumb));
			setInfoLayout((LinearLayout)findViewById(R.id.info_layout));
			setNowPlayingLayout((RelativeLayout)findViewById(R.id.now_playing_layout));
			// The buffering dialog exists before any setButtonState call, which always reads it.
			setBufferingDialog(createBufferingDialog());
			// A tap on the background opens the ad link during an ad; otherwise it toggles the
			// info panel.
			getNowPlayingLayout().setOnClickListener(this);
			// Session values default to empty strings; the favorite toggle sends them with each
			// request.
			SharedPreferences sessionInfo = getSharedPreferences("sessionInfo",0);
			setToken(sessionInfo.getString("token",""));
			setUserId(sessionInfo.getString("userID", ""));
		}
		catch(Exception e) {
			// Any failure is only logged, and the activity continues with whichever views were
			// already assigned.
			MyLog.e(e.toString()+" from Now Playing on create", e);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A loading dialog left over from prepareMix is dropped before the screen is shown again.
		if(getPd() != null) {
			getPd().dismiss();
			setPd(null);
		}
		// On the resuming path no extras are re-read and prepareUI is not called here; the album
		// art is only flagged for a refresh.
		if(getIntent().getBooleanExtra("resumingactivity", false)) {
			setUpdateAlbumArt(true);
			getTracker().trackPageView(getClass().getSimpleName());
		}
		else {
			// A fresh intent supplies the mix list, list identity and flags that prepareUI
			// consumes.
			setCalledFrom(getIntent().getIntExtra("nowplayingcalledfrom", 0));
			setMixArray(getIntent().getStringArrayExtra("mixIntentData"));
			setCallingListName(getIntent().getStringExtra("intentListName"));
			setListType(getIntent().getStringExtra("type"));
			setUpdateAlbumArt(getIntent().getBooleanExtra("updatealbumart", false));
			setListId(getIntent().getStringExtra("type_id"));
			setNetworkAvailable(getIntent().getBooleanExtra("nonetworkconnection", true));
			// If the service is already bound, the UI is prepared now; otherwise
			// onServiceConnected does it once the binding arrives.
			if (this.getMpInterface() != null) {
				if(!isNetworkAvailable()) {
	    			AlertDialog.Builder builder = new AlertDialog.Builder(this)
	    					.setTitle("No network connection")
	    					.setMessage("Please connect your device and try again.")
	    					.setPositiveButton("OK", 
	    						new DialogInterface.OnClickListener() {
	    		               public void onClick(DialogInterface dialog, int which) {
	    		            	   try {
	    		            		   // The service is told that the user acknowledged the
	    		            		   // network dialog.
	    		            		   getMpInterface().setNetworkDialogDismissed(true);
	    		            	   } catch (RemoteException e) {
								e.printStackTrace();
						}
						}});
				builder.show();
	    		}
	            this.prepareUI();
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        // Replacing the intent makes the following onResume read the new extras, not those of the
        // intent that first started the activity.
        setIntent(intent);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(getPd() != null) {
			getPd().dismiss();
			setPd(null);
		}
		if(getMpInterface() != null) {
			try {
				// prepareUI sets visibility back to true, so the service sees the screen as hidden
				// only between onPause and the next prepareUI.
				getMpInterface().setNowPlayingVisible(false);
			}
			catch(RemoteException e) {
				MyLog.e(e.toString(), e);
			}
		}
	}
	
	/**
	 * The service is stopped unless its state is 25 or the interface is null, so in state 25
	 * playback continues after this screen is gone. The binding is released after that decision.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if(getMpInterface() != null && getMpInterface().getCurrentState() != 25 &&
					stopService(new Intent(getApplicationContext(),ElriRelService.class)) == false) {
				MyLog.e("Failed to stop Fit Radio service");
			}
		}
		catch(RemoteException e) {
			MyLog.e(e.toString(), e);
		}
    	unbindService(mConnection);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The control bar stacks vertically in landscape and horizontally otherwise, then the
		// buttons are refreshed for the new layout.
		setButtonsForOrientation(newConfig.orientation);
	}
	
	/**
	 * The Cancel button only cancels the dialog. Every cancel, whether from the button or the
	 * dialog's own cancel handling, goes through the cancel listener and so stops playback and
	 * closes the screen.
	 */
	private ProgressDialog createBufferingDialog() {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Buffering...");
		dialog.setIndeterminate(true);
		dialog.setButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				cancelPlayback();
			}
		});
		return dialog;
	}
	
	/**
	 * Stops playback in the service, clears the application's now-playing flag and finishes this
	 * screen.
	 */
	private void cancelPlayback() {
		try {
			getMpInterface().stop();
		}
		catch(RemoteException e) {
    		e.printStackTrace();
    	}
		((ElriRelApplication)getApplication()).setNowPlayingAlive(false);
		this.finish();
	}
	
	private void setButtonsForOrientation(int orientation) {
		LinearLayout controlLayout = (LinearLayout)findViewById(R.id.control_layout);
		if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
			controlLayout.setOrientation(LinearLayout.VERTICAL);
		}
		else {
			controlLayout.setOrientation(LinearLayout.HORIZONTAL);
		}
		try {
			setButtonState();
		}
		catch(RemoteException e) {
			MyLog.e(e.toString(), e);
		}
	}
	
	/**
	 * The switch unboxes the view's Integer tag. A missing tag throws NullPointerException, which
	 * is caught. ACTION_DOWN shows the glow image and ACTION_UP restores the normal one, while
	 * other actions leave the image as it is. Returning false lets the click listener still
	 * receive the tap.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		try {
			switch((Integer)v.getTag()) {
			case R.drawable.np_next_empty:
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					getImgNext().setImageResource(R.drawable.np_next_empty_glow);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					getImgNext().setImageResource(R.drawable.np_next_empty);
				}
				break;
			case R.drawable.np_pause_regular:
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					getImgPlayPause().setImageResource(getPauseGlow());
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					getImgPlayPause().setImageResource(getPauseRegular());
				}
				break;
			case R.drawable.np_play_regular:
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					getImgPlayPause().setImageResource(getPlayGlow());
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					getImgPlayPause().setImageResource(getPlayRegular());
				}
				break;
			case R.drawable.np_tracklist:
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					getTrackList().setImageResource(R.drawable.np_tracklist_glow);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					getTrackList().setImageResource(R.drawable.np_tracklist);
				}
				break;
			}
		} catch(NullPointerException e) {
			e.printStackTrace();
		}
        return false;
    }
	
	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    	AlertDialog d = (AlertDialog)dialog;
    	try {
	    	if(getMpInterface().isFavorite()) {
				d.setMessage("Remove from favorites?");
			}
			else {
				d.setMessage("Set as favorite?");
			}
    	}
    	catch(RemoteException e) {
    		MyLog.e(e.toString(), e);
    	}
    }
	
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("")
    			.setNegativeButton("Cancel", null)
        		.setCancelable(false)
        		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int id) {
        				Thread t = new Thread() {
        					public void run() {
        						boolean success = false;
        						ElriRelData dataHelper = new ElriRelData(getApplicationContext());
        						try {
        							if(getMpInterface().isFavorite()) {
        								success = dataHelper.removeFavoritesFromElriRel(getToken(), getUserId(), "mix", getMpInterface().getCurrentMix());
	        						}
	        						else {
	        							success = dataHelper.addFavoritesToElriRel(getToken(), getUserId(), "mix", getMpInterface().getCurrentMix());
	        						}
	        						if(success) {
	        							getMpInterface().updateMixData();
	        						}
        						}
        						catch(RemoteException e) {
        							MyLog.e(e.toString(), e);
        						}
        						dataHelper.close();
        						getHandler().sendEmptyMessage(0);
        					}
						};
						t.start();
        			}
        		});
		AlertDialog dialog = builder.create();
		return dialog;
	}

	public void onClick(View view) {
		try {
			switch(view.getId()) {
			case R.id.now_playing_layout:
				// During an ad, a background tap opens the ad's link with ACTION_VIEW if the
				// service has one; otherwise the tap toggles the info panel between visible and
				// invisible.
				if(getMpInterface().isAdPlaying()) {
					String adLink = getMpInterface().getCurrentAdLink();
					if(adLink != null) {
						getTracker().trackEvent("Mixes", "Clicked", "Ad", -1);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(adLink));
						startActivity(intent); 
					}
				}
				else {
					if(getInfoLayout().getVisibility() == View.VISIBLE) {
						getInfoLayout().setVisibility(View.INVISIBLE);
					}
					else {
						getInfoLayout().setVisibility(View.VISIBLE);
					}
				}
				break;
			case R.id.img_track_list:
				getTracker().trackEvent("Mixes", "Clicked", "Track List", -1);
				showTrackList();
				break;
			case R.id.img_play_pause:
				getTracker().trackEvent("Mixes", "Play/Pause", null, -1);
				// In state 29 the play/pause button prepares the mix again rather than toggling
				// playback.
				if(getMpInterface().getCurrentState() == 29) {
					this.prepareMix();
					break;
				}
				// The click listener is removed so repeated taps are ignored until setButtonState
				// re-attaches it after the state changes.
				getImgPlayPause().setOnClickListener(null);
				// The application's flag is cleared when the button is about to pause (state 25)
				// and set for any other state.
				switch(getMpInterface().getCurrentState()) {
				case 25:
					((ElriRelApplication)getApplication()).setNowPlayingAlive(false);
					break;
				default:
					((ElriRelApplication)getApplication()).setNowPlayingAlive(true);
				}
				Thread t = new Thread() {
					public void run() {
						try {
							// The state is read again on the worker thread: state 25 calls pause
							// and any other state calls play. For example, from 25 the pause call
							// moves the state away from 25, the loop below ends, and message 0
							// refreshes the buttons.
							int beforeButtonState = getMpInterface().getCurrentState();
							switch(beforeButtonState) {
								case 25:
									getMpInterface().pause();
									break;
								default:
									getMpInterface().play();
									break;
							}
							// Wait until the service reports a state change before refreshing the buttons
							while(beforeButtonState == getMpInterface().getCurrentState()) {
								Thread.sleep(100l);
							}
							getHandler().sendEmptyMessage(0);
						}
						catch(Exception e) {
							MyLog.e(e.toString(), e);
						}
					}
				};
				t.start();
				break;
			case R.id.img_next:
				getTracker().trackEvent("Mixes", "Skip", null, -1);
				getMpInterface().forward();
				break;
			case R.id.img_info:
				// The event is tracked even when the artist id is empty, but only a non-empty id
				// opens the artist screen.
				String artistId = getMpInterface().getArtistId();
				String artist = getMpInterface().getArtist();
				getTracker().trackEvent("Mixes", "DJ Info", artist, -1);
				if(!"".equals(artistId)) {
					Intent intent = new Intent(this, DJInfoActivity.class);
					intent.putExtra("id", artistId);
					intent.putExtra("fromNowPlaying", true);
					startActivity(intent);
				}
				break;
			case R.id.img_fav:
				getTracker().trackEvent("Mixes", "Clicked", "Favorite", -1);
				// showDialog builds dialog 0 through onCreateDialog the first time and runs
				// onPrepareDialog before each showing.
				showDialog(0);
				break;
			}
		}
		catch(Exception e) {
			MyLog.e(e.toString(), e);
		}
	}

	/**
	 * The track positions are parallel to the track names, and a list index maps to a position.
	 * For example, names A and B with positions 0 and 312 mean tapping B calls playPosition(312).
	 * A length mismatch is only logged; a tap past the end of the positions is caught as
	 * ArrayIndexOutOfBoundsException.
	 */
	private void showTrackList() throws RemoteException {
		final int[] trackPositions = getMpInterface().getTrackPositions();
		final String[] tracklist = getMpInterface().getTracklist();
		if(trackPositions.length != tracklist.length) {
			MyLog.e("Track List and Track Positions length do not match.");
		}
		if(tracklist != null && tracklist.length != 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("In This Mix");
			final TracklistAdapter adapter = new TracklistAdapter(this, tracklist, getMpInterface().getCurrentTrackPosition());
			adapter.setOnTracklistItemClickedListener(new TracklistAdapter.TracklistItemClickedListener() {
				@Override
				public void onClick(int position) {
					try {
						getMpInterface().playPosition(trackPositions[position]);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (ArrayIndexOutOfBoundsException e) {
						e.printStackTrace();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					// The stored dialog is dismissed and cleared once an item has been chosen.
					if(NowPlayingActivity.this.getTracklistDialog() != null) {
						NowPlayingActivity.this.getTracklistDialog().dismiss();
						NowPlayingActivity.this.setTracklistDialog(null);
					}
				}
			});
			builder.setAdapter(adapter, null);
			// builder.show returns the dialog, which is stored so the item listener above can
			// dismiss it.
			setTracklistDialog(builder.show());
		}
	}
	
	private void setAlbumCover() {
		Thread t = new Thread() {
			public void run() {
		    	try {
		    		// With a non-empty thumb name, the name is appended to the cache base. With an
		    		// empty name, the concatenation gives the fixed default artwork address
		    		// unchanged.
		    		String thumb = getMpInterface().getThumb();
		    		String startOfUrl;
		    		if(!thumb.equals("")) {
		    			startOfUrl = "http://media.example/cache/";
		    		}
		    		else {
		    			startOfUrl = "http://media.example/img/album_artwork.gif";
		    		}	    
					// The stream is closed in the finally block even if decoding throws. The
					// decoded bitmap is stored in the field, and SET_ALBUM_BITMAP makes the
					// handler put it into the thumbnail view on the UI thread.
					InputStream is = (InputStream)new URL(startOfUrl+thumb).getContent();
					try {
	    				setAlbumCover(BitmapFactory.decodeStream(is));
					}
					finally {
						is.close();
					}
					getHandler().sendEmptyMessage(SET_ALBUM_BITMAP);	
				}
		    	catch(Exception e) {
		    		// On any failure no message is sent, so the thumbnail keeps its previous
		    		// image.
		    		MyLog.e(e.toString()+" from NowPlayingActivity setButtonState", e);
				};
			}
		};
		t.start();
	}
	
	/**
	 * Touches views, so it must run on the UI thread; callers reach it through lifecycle methods,
	 * the handler or runOnUiThread. State 25 shows pause, dimmed and without listeners during an
	 * ad. State 29 shows play, clears the service's calling list name and returns before the other
	 * controls are touched. Any other state shows play.
	 */
	private void setButtonState() throws RemoteException {
		final int currentState = getMpInterface().getCurrentState();
		switch(currentState) {
		case 25:
			if(mpInterface.isAdPlaying()) {
	        	imgPlayPause.setImageResource(getPauseDim());
	        	imgPlayPause.setOnClickListener(null);
	        	imgPlayPause.setOnTouchListener(null);
	        }
	        else {
	        	imgPlayPause.setImageResource(getPauseRegular());
	        }
			imgPlayPause.setTag(R.drawable.np_pause_regular);
			break;
		case 29:
			imgPlayPause.setImageResource(getPlayRegular());
			imgPlayPause.setTag(R.drawable.np_play_regular);
			mpInterface.setCallingListName("");
			return;
		default:
			imgPlayPause.setImageResource(getPlayRegular());
			imgPlayPause.setTag(R.drawable.np_play_regular);
			break;
		}
		final ImageView trackList = getTrackList();
		final ImageView imgPlayPause = getImgPlayPause();
		final ImageView imgNext = getImgNext();
		final ImageView imgFavorite = getImgFavorite();
		final ImageView imgInfo = getImgInfo();
		final ElriRelInterface mpInValue = getMpInterface();
		// While this flag is set the listeners are not re-attached. After 2 seconds the flag is
		// cleared and setButtonState runs again on the UI thread. The else branch sets the flag
		// again whenever an ad is playing or the state is not 25, so in those conditions this
		// re-check repeats about every 2 seconds until the screen finishes.
		if(this.isPlayControlDisabled() == true) {
			// Re-enable the controls after a short delay
			new Thread(new Runnable() {
				  public void run() {
				    try {
				      Thread.sleep(2000);
				    } catch (InterruptedException ie) {
				    }
				    NowPlayingActivity.this.runOnUiThread(new Runnable() {
					      @Override
					      public void run() {
					    	if(NowPlayingActivity.this.isFinishing()) {
					    		return;
					    	}
					    	NowPlayingActivity.this.setPlayControlDisabled(false);
					        try {
								setButtonState();
							} catch (RemoteException e) {
								MyLog.e(e.getMessage());
							}
					      }
					    });
				  }
				}).start();
		}
		else {
			trackList.setOnClickListener(this);
			imgPlayPause.setOnClickListener(this);
			imgNext.setOnClickListener(this);
			imgFavorite.setOnClickListener(this);
			imgInfo.setOnClickListener(this);
			trackList.setOnTouchListener(this);
			imgPlayPause.setOnTouchListener(this);
			imgNext.setOnTouchListener(this);
			trackList.setTag(R.drawable.np_tracklist);
			imgNext.setTag(R.drawable.np_next_empty);
			// During an ad, or in any state other than 25, Next is dimmed and detached and the
			// disabled flag is set, so the next call retries. For example, state 26 with no ad
			// keeps play/pause clickable but dims Next. In state 25 with an ad, play/pause is
			// detached too.
			if(mpInValue.isAdPlaying() || currentState != 25) {
				setPlayControlDisabled(true);
				if(currentState == 25) {
					imgPlayPause.setOnClickListener(null);
					imgPlayPause.setOnTouchListener(null);
				}
				imgNext.setImageResource(R.drawable.np_next_empty_dimmed);
				imgNext.setOnClickListener(null);
				imgNext.setOnTouchListener(null);
			}
			else {
				imgNext.setImageResource(R.drawable.np_next_empty);
			}
			// The track list stays enabled only with no ad in state 25 or 26, and the check below
			// also dims it when the service reports no tracks.
			if(!mpInValue.isAdPlaying() && (currentState == 26 || currentState == 25)) {
				trackList.setImageResource(R.drawable.np_tracklist);
			}
			else {
				trackList.setImageResource(R.drawable.np_tracklist_dimmed);
				trackList.setOnClickListener(null);
				trackList.setOnTouchListener(null);
			}
			// The favorite icon follows the service's value in both branches, and during an ad it
			// loses its listeners either way.
			if(mpInValue.isFavorite()) {
				imgFavorite.setTag(R.drawable.ic_favorites_selected);
				imgFavorite.setImageResource(R.drawable.ic_favorites_selected);
				if(mpInValue.isAdPlaying()) {
					imgFavorite.setOnClickListener(null);
					imgFavorite.setOnTouchListener(null);
				}
			} else {
				imgFavorite.setTag(R.drawable.ic_favorites_unselected);
				imgFavorite.setImageResource(R.drawable.ic_favorites_unselected);
				if(mpInValue.isAdPlaying()) {
					imgFavorite.setOnClickListener(null);
					imgFavorite.setOnTouchListener(null);
				}
			}
			if(mpInValue.getTracklist() == null || mpInValue.getTracklist().length == 0) {
				trackList.setImageResource(R.drawable.np_tracklist_dimmed);
				trackList.setOnClickListener(null);
				trackList.setOnTouchListener(null);
			}
			// States 23 and 31 show a freshly built buffering dialog if none is showing.
			// BadTokenException, thrown when the window cannot take a dialog, is caught and
			// logged.
			if(currentState == 23 || currentState == 31) {
				if(getBufferingDialog().isShowing() == false) {
					setBufferingDialog(createBufferingDialog());
					try {
						getBufferingDialog().show();
					}
					catch(WindowManager.BadTokenException e) {
						MyLog.e(e.getMessage());
					}
				}
			}
			else {
				if(getBufferingDialog().isShowing()) {
					getBufferingDialog().dismiss();
				}
			}
			// The mix text is updated only in states 25 and 26; other states leave the previous
			// text.
			if(currentState == 25 || currentState == 26) {
				/* Set layout text */
				getTvMixTrack().setText(getMpInterface().getCurrentTrack());
				getTvMixTitle().setText(getMpInterface().getTitle());
				getTvMixArtist().setText(getMpInterface().getArtist());
			}
			}
		}
		
		private void prepareUI() {
			try {
				setButtonsForOrientation(getResources().getConfiguration().orientation);
	            // Marks the screen visible in the service; onPause clears it again.
	            getMpInterface().setNowPlayingVisible(true);
	            // If the intent names no list, or the same list the service already holds, the
	            // list is not sent again. For example, intent list X with service list X gives 4
	            // and a plain refresh. List Y with calledFrom 3 sends the mixes and prepares them.
	            if(getCallingListName() == null || getCallingListName().equals(getMpInterface().getCallingListName())) {
		            setCalledFrom(4);
	            }
	            if(getCalledFrom() == 3) {
					getMpInterface().setMixes(getMixArray(), getListType(), getListId());
					getMpInterface().setCallingListName(getCallingListName());
					this.prepareMix();
				}
				else {
					// The cover is fetched at most once per flag set; setButtonState then
					// refreshes the controls.
					if(isUpdateAlbumArt()) {
						setAlbumCover();
						setUpdateAlbumArt(false);
					}
					setButtonState();
					
				}
			}
			catch(RemoteException e) {
				MyLog.e(e.toString()+"from NowPlayingActivity prepareUI", e);
			}
		}
		
		/**
		 * Shows a cancelable loading dialog and then calls prepare on a worker thread. Cancelling
		 * the dialog stops playback and finishes the screen. The dialog is dismissed in finally
		 * whether prepare succeeds or throws, and the buttons are refreshed on the UI thread
		 * afterwards.
		 */
		private void prepareMix() {
			setCalledFrom(3);
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage("Loading mix");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			dialog.setButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					d.cancel();
				}
			});
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface d) {
					cancelPlayback();
				}
			});
			dialog.show();
			// Stored so that onResume, onPause and the worker thread can each dismiss it, with the
			// first of them clearing the field.
			setPd(dialog);
			Thread t = new Thread() {
				public void run() {
			    	try {
						getMpInterface().prepare();
					}
			    	catch(RemoteException e) {
			    		MyLog.e(e.toString()+" from NowPlayingActivity prepareMix", e);
					}
			    	finally {
			    		if(getPd() != null) {
			    			getPd().dismiss();
			    			setPd(null);
			    		}
			    	}
			    	NowPlayingActivity.this.runOnUiThread(new Runnable() {
			    		public void run()  {
							try {
								setButtonState();
							} catch (RemoteException e) {
								e.printStackTrace();
							}
			    		}
			    	});
				}
			};
			t.start();
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		    // Inflate the menu; this adds items to the action bar if it is present.
		    getMenuInflater().inflate(R.menu.elrirel_menu, menu);
		    return true;
		}
		
		public boolean onOptionsItemSelected(MenuItem item) {
			// Menu choices are handled by the application object, which receives this activity as
			// context.
			return ((ElriRelApplication)getApplication()).onOptionsItemSelected(this, item);
		}
	
		/**
		 * Built during construction on the main thread, so handleMessage runs on the UI thread;
		 * worker threads post here instead of touching views.
		 */
		private Handler handler = new Handler() {
		    public void handleMessage(Message msg) {
		    	try {
					switch(msg.what) {
					case SET_ALBUM_DEFAULT:
						getImgMixThumb().setImageResource(R.drawable.album_thumb);
						break;
					case SET_ALBUM_BITMAP:
						getImgMixThumb().setImageBitmap(getAlbumCover());
						break;
					default:
						setButtonState();
						break;
					}
		    	}
		    	catch(RemoteException e) {
		    		MyLog.e(e.toString(), e);
		    	}
		    }
	    };
	
	private ServiceConnection mConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder mpInterface) {
			// The binder is wrapped as the remote interface before prepareUI, which needs it, and
			// the application is then told that the screen is alive.
			setMpInterface(ElriRelInterface.Stub.asInterface(mpInterface));
			prepareUI();
			((ElriRelApplication)getApplication()).setNowPlayingAlive(true);
		}

		public void onServiceDisconnected(ComponentName className) {
			// Cleared so that the null checks in onResume, onPause and onDestroy skip remote calls
			// after the service goes away.
			setMpInterface(null);
			((ElriRelApplication)getApplication()).setNowPlayingAlive(false);
		}
	};
	
	private Handler getHandler() {
		return handler;
	}

	private void setMpInterface(ElriRelInterface mpInterface) {
		this.mpInterface = mpInterface;
	}

	private ElriRelInterface getMpInterface() {
		return mpInterface;
	}

	private void setMixArray(String[] mixArray) {
		this.mixArray = mixArray;
	}

	private String[] getMixArray() {
		return mixArray;
	}

	private void setCallingListName(String callingListName) {
		this.callingListName = callingListName;
	}

	private String getCallingListName() {
		return callingListName;
	}

	private void setListType(String listType) {
		this.listType = listType;
	}

	private String getListType() {
		return listType;
	}
	
	private void setListId(String listId) {
		this.listId = listId;
	}

	private String getListId() {
		return listId;
	}

	private void setPd(ProgressDialog pd) {
		this.pd = pd;
	}

	private ProgressDialog getPd() {
		return pd;
	}

	private void setImgPlayPause(ImageView imgPlayPause) {
		this.imgPlayPause = imgPlayPause;
	}

	private ImageView getImgPlayPause() {
		return imgPlayPause;
	}

	private void setImgNext(ImageView imgNext) {
		this.imgNext = imgNext;
	}

	private ImageView getImgNext() {
		return imgNext;
	}

	private void setImgFavorite(ImageView imgFavorite) {
		this.imgFavorite = imgFavorite;
	}

	private ImageView getImgFavorite() {
		return imgFavorite;
	}

	private void setTvMixTitle(TextView tvMixTitle) {
		this.tvMixTitle = tvMixTitle;
	}

	private TextView getTvMixTitle() {
		return tvMixTitle;
	}

	private void setTvMixArtist(TextView tvMixArtist) {
		this.tvMixArtist = tvMixArtist;
	}

	private TextView getTvMixArtist() {
		return tvMixArtist;
	}

	private void setInfoLayout(LinearLayout infoLayout) {
		this.infoLayout = infoLayout;
	}

	private LinearLayout getInfoLayout() {
		return infoLayout;
	}

	private void setNowPlayingLayout(RelativeLayout nowPlayingLayout) {
		this.nowPlayingLayout = nowPlayingLayout;
	}

	private RelativeLayout getNowPlayingLayout() {
		return nowPlayingLayout;
	}

	private void setAlbumCover(Bitmap albumCover) {
		this.albumCover = albumCover;
	}

	private Bitmap getAlbumCover() {
		return albumCover;
	}

	private void setImgMixThumb(ImageView imgMixThumb) {
		this.imgMixThumb = imgMixThumb;
	}

	private ImageView getImgMixThumb() {
		return imgMixThumb;
	}

	private void setToken(String token) {
		this.token = token;
	}

	private String getToken() {
		return token;
	}

	private void setUserId(String userId) {
		this.userId = userId;
	}

	private String getUserId() {
		return userId;
	}

	private void setCalledFrom(int calledFrom) {
		this.calledFrom = calledFrom;
	}

	private int getCalledFrom() {
		return calledFrom;
	}

	private void setPlayGlow(int playGlow) {
		this.playGlow = playGlow;
	}

	private int getPlayGlow() {
		return playGlow;
	}

	private void setPlayRegular(int playRegular) {
		this.playRegular = playRegular;
	}

	private int getPlayRegular() {
		return playRegular;
	}

	private void setPauseGlow(int pauseGlow) {
		this.pauseGlow = pauseGlow;
	}

	private int getPauseGlow() {
		return pauseGlow;
	}

	private void setPauseDim(int pauseDim) {
		this.pauseDim = pauseDim;
	}

	private int getPauseDim() {
		return pauseDim;
	}

	private void setPauseRegular(int pauseRegular) {
		this.pauseRegular = pauseRegular;
	}

	private int getPauseRegular() {
		return pauseRegular;
	}

	public void setTrackList(ImageView trackList) {
		this.trackList = trackList;
	}

	public ImageView getTrackList() {
		return trackList;
	}

	public void setImgInfo(ImageView imgInfo) {
		this.imgInfo = imgInfo;
	}

	public ImageView getImgInfo() {
		return imgInfo;
	}

	/**
	 * Set when showTrackList shows the dialog, and cleared only when an item is chosen in it.
	 */
	public AlertDialog getTracklistDialog() {
		return tracklistDialog;
	}

	public void setTracklistDialog(AlertDialog tracklistDialog) {
		this.tracklistDialog = tracklistDialog;
	}

	public void setUpdateAlbumArt(boolean updateAlbumArt) {
		this.updateAlbumArt = updateAlbumArt;
	}

	public boolean isUpdateAlbumArt() {
		return updateAlbumArt;
	}

	public void setTvMixTrack(TextView tvMixTrack) {
		this.tvMixTrack = tvMixTrack;
	}

	public TextView getTvMixTrack() {
		return tvMixTrack;
	}

	public void setNetworkAvailable(boolean networkAvailable) {
		this.networkAvailable = networkAvailable;
	}

	public boolean isNetworkAvailable() {
		return networkAvailable;
	}

	/**
	 * Set by setButtonState while an ad plays or the state is not 25, and cleared by the delayed
	 * retry thread before it refreshes again.
	 */
	public void setPlayControlDisabled(boolean playControlDisabled) {
		this.playControlDisabled = playControlDisabled;
	}

	public boolean isPlayControlDisabled() {
		return playControlDisabled;
	}

	public void setBufferingDialog(ProgressDialog bufferingDialog) {
		this.bufferingDialog = bufferingDialog;
	}

	public ProgressDialog getBufferingDialog() {
		return bufferingDialog;
	}

}
