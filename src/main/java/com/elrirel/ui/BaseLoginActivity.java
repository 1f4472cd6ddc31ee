/*
 * Logs a user in, loads the app's data and caches artwork, reporting to the UI through a Handler.
 * login() calls the remote login through ElriRelData, stores the session in SharedPreferences,
 * then runs the station, DJ, mix, genre, favorite and featured load steps in order, sending a
 * "status" string before each one. The handler turns some of those strings into the splash layout
 * or error dialogs and ignores the others. An empty message sent last opens GenresActivity and
 * finishes this activity.
 */
package com.elrirel.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.settings.Constants;
import com.elrirel.util.MyLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class BaseLoginActivity extends BaseActivity
{
	private String token;
	private String userId;
	private LoginResponse loginResponse;
	
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}
	
	protected void login(String email, String password){   	
    	ElriRelData dataHelper = new ElriRelData(this);
           
        // Mode 0 is private. Email and password go into the editor now but reach storage only
        // through the commit on the success path; on a failed or null response they are discarded.
        SharedPreferences session_info = this.getSharedPreferences(Constants.SHARED_PREFERENCES_ID, 0);
        SharedPreferences.Editor sessionEditor = session_info.edit();
        sessionEditor.putString(Constants.EMAIL_PREFERENCE, email);
        sessionEditor.putString(Constants.PASSWORD_PREFERENCE, password);

        LoginResponse loginResponse = dataHelper.login(email,password);
        setLoginResponse(loginResponse);
		
		// A null response is treated as a network failure, and a response whose success flag is
		// not "true" as a rejected login.
		if (loginResponse != null)
		{
			if (loginResponse.getSuccess().equals(Constants.API_TRANSACTION_SUCCESS))
			{
				this.sendMessage(Constants.SET_SPLASH);
				String token = loginResponse.getToken();
				setToken(token);
				String userId = loginResponse.getUser().getId();
				setUserId(userId);
	            
				getTracker().trackEvent("Login",userId,null,-1);
	            sessionEditor.putString(Constants.TOKEN_PREFERENCE, token);
				sessionEditor.putString(Constants.USER_ID_PREFERENCE, userId);
				sessionEditor.putString(Constants.BLACKOUT_PREFERENCE, loginResponse.getBlackout());
				sessionEditor.commit();
				
                this.sendMessage("Loading Stations");            
                // Each load step uses the token and user id just stored; cacheImages runs after
                // all of them and reads the genres, stations and djs tables.
                dataHelper.prepareStations(token, userId);
               
                this.sendMessage("Loading DJs");
                dataHelper.prepareDJs(token, userId);
                
                this.sendMessage("Loading Mixes");
                dataHelper.prepareMixes(token, userId);
                
                this.sendMessage("Loading Genres");
                dataHelper.prepareGenres(token, userId);
                
                this.sendMessage("Loading Favorites");
                dataHelper.setFavorites(token, userId);
               
                this.sendMessage("Loading Featured");
                dataHelper.setFeatured(token, userId);
               
                cacheImages(dataHelper);
            
                // An empty message has no "status" entry, so the handler reads null and takes it
                // as the signal to open GenresActivity; it must stay the last message sent.
                this.getHandler().sendEmptyMessage(0);
			} else 
			{
				this.sendMessage(Constants.LOGIN_ERROR);
			}
		} else 
		{ 
			this.sendMessage(Constants.NETWORK_ERROR);
		}
		// The helper is closed on every path, and only after every read, including those made in
		// cacheImages.
		dataHelper.close();
	}
	
	
	private void cacheImages(ElriRelData dataHelper) {
	    String[] tables = new String[] {"genres",
	    		"stations",
	    		"djs"};
	    String [] columns = new String[] {"artwork",
	    		"artwork",
	    		"pic"};
	    // tables and columns are parallel arrays in which index i pairs a table with its image
	    // column, so both must change together.
	    for(int i=0; i<tables.length; i++)
	    {
	        SQLiteCursor sqc = (SQLiteCursor)dataHelper.getData(tables[i], columns[i]);
	        if (sqc.moveToFirst())
	        {
		        do
		        {
		        	String prependURL = "";
		        	// DJ pictures are stored as paths relative to the image cache
		        	if(tables[i] == "djs")
		        		prependURL = Constants.IMAGE_URL_PREFIX;
		        	cacheImage(getCacheDir(), prependURL + sqc.getString(0));
		        }
		        while(sqc.moveToNext());
	        }
		    sqc.close();
	    }
	}
	
	private void cacheImage(File cacheDir, String imageURL) 
	{	
		InputStream in = null;
	    Bitmap bmp = null;
	    URL url = null;
	    
		try 
		{
			url = new URL(imageURL);
			// url.getFile() gives the URL path plus any query, used as a relative path under the
			// cache directory, so cached files mirror the server's folder layout.
			File f = new File(cacheDir, url.getFile());
			
			// Example: a path containing "/../x" resolves outside cacheDir, fails this check and
			// is skipped. An IOException thrown while resolving paths reaches the catch below and
			// is logged as a stream error.
			if (!isWithinDirectory(cacheDir, f)) {
				MyLog.e("Image path outside cache directory: " + imageURL);
				return;
			}
			
			// A file that already exists counts as cached, so the download is skipped.
			if (f.exists()) {
				return;
			}

			in = url.openStream();
			// decodeStream returns null for data it cannot decode, and that null skips the write
			// below.
			bmp = BitmapFactory.decodeStream(in);
			
		} catch (MalformedURLException e) {
			MyLog.e("Unable to open image url: " + imageURL);
		} catch (IOException e) {
			MyLog.e("Unable to open input stream: " + imageURL);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
			
		if (bmp != null && url != null) {
			File f = new File(cacheDir, url.getFile());

			f.getParentFile().mkdirs();

			FileOutputStream out = null;
			try {
				out = new FileOutputStream(f.getPath());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (out != null) {
				// PNG is lossless, so the quality argument of 100 does not change the output.
				if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) {
					MyLog.e("Unable to cache image: " + imageURL);
				}
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				MyLog.e("Could not create cache file: " + f.getPath());
			}
		}
	}

	private static boolean isWithinDirectory(File dir, File f) throws IOException {
		String base = dir.getCanonicalPath();
		String path = f.getCanonicalPath();
		// Both paths are canonical first, which resolves ".." and symbolic links. The separator is
		// appended so that a sibling such as /data/cachefoo does not pass as inside /data/cache.
		return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}

	private void sendMessage(String toSend) {
        Message msg = this.getHandler().obtainMessage();
        Bundle b = new Bundle();
        b.putString("status", toSend);
        msg.setData(b);
        this.getHandler().sendMessage(msg);
	}
	
	public Handler getHandler() {
		return handler;
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public LoginResponse getLoginResponse() {
		return loginResponse;
	}

	public void setLoginResponse(LoginResponse loginResponse) {
		this.loginResponse = loginResponse;
	}
	
	/**
	 * The no-argument constructor binds this Handler to the Looper of the thread that constructs
	 * the activity, and handleMessage runs on that thread, processing messages in the order they
	 * were sent.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String receivedMessage = msg.getData().getString("status");
			if (receivedMessage != null) {
				if (receivedMessage.equals(Constants.NETWORK_ERROR)) {
					MyLog.e("Network Error from LoginActivity handleMessage");
			        try {
				        // BadTokenException is caught for the case where the activity's window is
				        // no longer valid for showing a dialog.
				        showDialog(Constants.DIALOG_NETWORK_ERROR_ID);
			        } catch(WindowManager.BadTokenException e) {
			            MyLog.e(e.getMessage());
			        }
				} else if (receivedMessage.equals(Constants.LOGIN_ERROR)) {
					// After a failed login from account creation, LoginActivity is started with
					// ACCOUNT_CREATED set; a LoginActivity instead builds its UI if it has not
					// done so yet.
					if (BaseLoginActivity.this instanceof CreateAccountActivity) {
						Intent loginActivity = new Intent(BaseLoginActivity.this, LoginActivity.class);
						loginActivity.putExtra(Constants.ACCOUNT_CREATED, true);
						startActivity(loginActivity);
					}
					else if (BaseLoginActivity.this instanceof LoginActivity){
						LoginActivity thisActivity = (LoginActivity)BaseLoginActivity.this;
						if(!thisActivity.isUIPrepared())
							thisActivity.prepareUI();
					}
					// This branch runs only after login() received a non-null response, so
					// getLoginResponse() is set; an empty or missing reason falls back to a
					// generic message.
					String loginError = getLoginResponse().getReason();
					if (loginError == null || loginError.equals("")) {
						loginError = "There was a problem connecting with our servers. Please check your connection.";
					}
					AlertDialog loginError2 = new AlertDialog.Builder(BaseLoginActivity.this).setMessage(loginError).setPositiveButton(Constants.DIALOG_BUTTON_OK, null).create();
					loginError2.show();
				} else if (receivedMessage.equals(Constants.SET_SPLASH)) {
					BaseLoginActivity.this.setContentView(R.layout.splash);
				}
			} else {
				((ElriRelApplication)getApplication()).setLoggedIn(true);
				Intent intent = new Intent(getApplicationContext(), GenresActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP together with finish() keeps this login screen off the
				// back stack once GenresActivity opens.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
	    }
	};
}
