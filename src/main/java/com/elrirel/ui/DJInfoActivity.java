/*
 * Shows one DJ's name, picture, description and favorite state, and switches between the
 * description and the inherited mix list. onCreate stores the DJ id, the now-playing flag, the
 * session token and the user id. onResume reloads the DJ row from the data helper each time the
 * screen returns. The picture is downloaded on a worker thread into djBitmap, and the handler
 * shows it on the UI thread. A favorite tap calls the server through addRemoveFavorites and flips
 * the stored 0/1 state only when that call reports success.
 */
package com.elrirel.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.util.MyLog;

import java.io.InputStream;
import java.net.URL;

public class DJInfoActivity extends MixActivity implements View.OnClickListener {

	private String token;
	private String userId;

	/**
	 * 0 means not a favorite and 1 means favorite, as read from the is_favorite column. It picks
	 * the icon and decides whether a tap adds or removes.
	 */
	private int favorite;

	private ImageView imgDJPic;
	private Bitmap djBitmap;

	private View djDescriptionView;
	private View djMixList;

	private boolean fromNowPlaying;

	/**
	 * Created along with the activity, so handleMessage runs on the main thread. Any message shows
	 * the bitmap that the download thread stored last.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			getImgDJPic().setVisibility(View.VISIBLE);
			getImgDJPic().setImageBitmap(getDjBitmap());
		}
	};

	/**
	 * @see Activity#onCreate(Bundle)
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Read later by onResume's DJ lookup and by the favorite calls.
		setDjId(getIntent().getStringExtra("id"));
		setFromNowPlaying(getIntent().getBooleanExtra("fromNowPlaying", false));

		super.onCreate(savedInstanceState);

		// Set up front and never changed in this class, so every finish reports RESULT_OK to the
		// caller.
		setResult(RESULT_OK);

		findViewById(R.id.dj_info).setOnClickListener(this);

		setDjDescriptionView(findViewById(R.id.dj_description_view));
		setDjMixList(findViewById(android.R.id.list));

		// When opened from now playing, only the description is shown.
		if (isFromNowPlaying()) {
			getDjMixList().setVisibility(View.GONE);
			getDjDescriptionView().setVisibility(View.VISIBLE);
		}

		SharedPreferences settings = getSharedPreferences("sessionInfo",
				Context.MODE_PRIVATE);

		// Keys missing from the saved session yield empty strings.
		setToken(settings.getString("token", ""));
		setUserId(settings.getString("userID", ""));
	}

	/**
	 * @see Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();

		findViewById(R.id.dj_layout).setVisibility(View.VISIBLE);

		// With no mixes to list, the description replaces the empty list.
		if (isListEmpty()) {
			getDjMixList().setVisibility(View.GONE);
			getDjDescriptionView().setVisibility(View.VISIBLE);
		}

		setImgDJPic((ImageView) findViewById(R.id.dj_pic));

		Cursor djData = null;

		try {
			djData = getDataHelper().getDJ(getDjId());
			// Expects getDJ to return a non-null cursor with at least one row; only the first row
			// is read.
			djData.moveToFirst();
			String djName = djData.getString(djData.getColumnIndex("name"));
			((TextView) findViewById(R.id.dj_name)).setText(djName);

			String djPic = djData.getString(djData.getColumnIndex("pic"));

			setDJPic(djPic);

			setFavorite(djData.getInt(djData.getColumnIndex("is_favorite")));

			// Redraws the favorite icon from the value just read and attaches the click listener.
			setFavorite();

			String djDesc = djData.getString(djData
					.getColumnIndex("description"));
			((TextView) findViewById(R.id.dj_description)).setText(djDesc);
		} finally {
			// The cursor is closed even when one of the reads above throws.
			if (djData != null) {
				djData.close();
			}
		}
	}

	/**
	 * @see Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		getDataHelper().close();
	}

	/**
	 * This method add and remove favorites from ElriRel.
	 * 
	 * @return True if favorites have been successfully added to or removed from
	 *         ElriRel.
	 * @see #onClick(View)
	 * @see ElriRelData#addFavoritesToElriRel(String, String, String, String)
	 * @see ElriRelData#removeFavoritesFromElriRel(String, String, String,
	 *      String)
	 */
	private boolean addRemoveFavorites() {
		boolean success = false;

		// Add or remove favorites
		switch (getFavorite()) {
		// Any value other than 0 or 1 makes no call and returns false.
		case 0:
			success = getDataHelper().addFavoritesToElriRel(getToken(),
					getUserId_2(), "dj", getDjId());

			break;
		case 1:
			success = getDataHelper().removeFavoritesFromElriRel(getToken(),
					getUserId_2(), "dj", getDjId());

			break;
		}

		return success;
	}

	private void setDJPic(String pic) {

		final String djPic = pic;
		// The image stays hidden until a download succeeds; an empty name means it stays hidden.
		getImgDJPic().setVisibility(View.GONE);
		if (!pic.equals("")) {
			Thread t = new Thread() {
				public void run() {
					try {
						URL aURL = new URL("http://www.music-service.example/cache/"
								+ djPic);
						// Network read on its own thread; any failure is logged and the image
						// stays hidden.
						InputStream is = (InputStream) aURL.getContent();
						try {
							setDjBitmap(BitmapFactory.decodeStream(is));
						} finally {
							is.close();
						}
						// The bitmap is stored before the message is sent, so the handler reads
						// the new one.
						handler.sendEmptyMessage(0);
					} catch (Exception e) {
						MyLog.e(e.toString() + " from DJInfoActivity.setDJPic",
								e);
					}
				}
			};

			t.start();
		}
	}

	private void setFavorite() {
		ImageView img_favorite = (ImageView) findViewById(R.id.dj_favorite);
		img_favorite.setOnClickListener(this);

		// Values other than 0 and 1 leave the current icon unchanged.
		switch (favorite) {
		case 0:
			img_favorite.setImageResource(R.drawable.ic_favorites_unselected);
			break;
		case 1:
			img_favorite.setImageResource(R.drawable.ic_favorites_selected);
			break;
		}
	}

	/**
	 * @see OnClickListener#onClick(View)
	 */
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.dj_info:
			if (isFromNowPlaying()) {
				finish();
				return;
			}

			// With no mixes, the description stays up and the tap does nothing.
			if (isListEmpty()) {
				break;
			}

			if (getDjDescriptionView().getVisibility() == View.GONE) {
				getDjMixList().setVisibility(View.GONE);
				getDjDescriptionView().setVisibility(View.VISIBLE);
			} else {
				getDjDescriptionView().setVisibility(View.GONE);
				getDjMixList().setVisibility(View.VISIBLE);
			}
			break;
		case R.id.dj_favorite:
			if (addRemoveFavorites()) {
				// Flips 0 to 1 or 1 to 0, only after the server call succeeds, then redraws the
				// icon.
				setFavorite(getFavorite() == 0 ? 1 : 0);
				setFavorite();
			}
			break;
		default:
			// Any other view is handled by MixActivity.
			super.onClick(view);
			break;
		}
	}

	@Override
	protected boolean showFeaturedList() {
		return false;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String getUserId_2() {
		return userId;
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public ImageView getImgDJPic() {
		return imgDJPic;
	}

	public void setImgDJPic(ImageView imgDJPic) {
		this.imgDJPic = imgDJPic;
	}

	public Bitmap getDjBitmap() {
		return djBitmap;
	}

	public void setDjBitmap(Bitmap djBitmap) {
		this.djBitmap = djBitmap;
	}

	public View getDjDescriptionView() {
		return djDescriptionView;
	}

	public void setDjDescriptionView(View djDescriptionView) {
		this.djDescriptionView = djDescriptionView;
	}

	public View getDjMixList() {
		return djMixList;
	}

	public void setDjMixList(View djMixList) {
		this.djMixList = djMixList;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setFromNowPlaying(boolean fromNowPlaying) {
		this.fromNowPlaying = fromNowPlaying;
	}

	public boolean isFromNowPlaying() {
		return fromNowPlaying;
	}
}
