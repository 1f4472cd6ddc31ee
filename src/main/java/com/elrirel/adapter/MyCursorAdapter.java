/*
 * Binds cursor rows to list items, and the hosting screen decides how each row looks. On genre,
 * station and DJ screens, bindView fills in a description and artwork. The artwork comes from a
 * file under the app cache directory if one exists; otherwise an ImageTask downloads it, shows it
 * and writes a PNG copy into the cache for later binds. Other screens hide the description and
 * show a favorite icon whose state comes from the is_favorite column through setViewImage. getView
 * highlights the row whose title equals a name kept in a static field shared by every instance.
 */
package com.elrirel.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.ui.DJsAlphabeticActivity;
import com.elrirel.ui.DJsGenreActivity;
import com.elrirel.ui.GenresActivity;
import com.elrirel.ui.MixActivity;
import com.elrirel.ui.MyListActivity;
import com.elrirel.ui.StationsActivity;
import com.elrirel.util.MyLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class MyCursorAdapter extends SimpleCursorAdapter {
	/**
	 * Static, so one selection applies to all adapters; while it is null no title matches, because
	 * equals(null) is false.
	 */
	private static String selectedListName;

	public MyCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView binds the row through bindView, so the title read below already belongs to
		// this position.
		View v = super.getView(position, convertView, parent);
		
		TextView titleTV = (TextView) v.findViewById(R.id.title_TextView);
		String listName = titleTV.getText().toString();
		// Both branches set a background, so a recycled view never keeps the highlight of the row
		// it showed before.
		if (listName.equals(getSelectedListName()))
			v.setBackgroundResource(R.drawable.list_touch_gradient);
		else
			v.setBackgroundResource(R.drawable.list_background);
		
		return v;
	}
	
	@Override
	public void bindView(View v, Context context, Cursor c) {
		super.bindView(v, context, c);
		
		TextView titleTV = (TextView) v.findViewById(R.id.title_TextView);
		TextView descTV = (TextView) v.findViewById(R.id.description_TextView);
		ImageView artworkIV = (ImageView) v.findViewById(R.id.icon_ImageView);
		
		// The context is the hosting Activity, and its class picks which of the two row layouts is
		// filled.
		if (context instanceof GenresActivity ||
			context instanceof StationsActivity ||
			context instanceof DJsAlphabeticActivity ||
			context instanceof DJsGenreActivity) {
			int descIndex = c.getColumnIndex("description");
			if (descIndex != -1)
				descTV.setText(c.getString(descIndex));
			
			// Genre and station rows hold a full URL in artwork; DJ rows hold a name in pic that
			// gets the fixed host prefix below.
			int artworkIndex = -1;
			String prependURL = "";
			if (context instanceof GenresActivity || context instanceof StationsActivity) {
				artworkIndex = c.getColumnIndex("artwork");
			} else {
				prependURL = "http://www.music-host.example/cache/";
				artworkIndex = c.getColumnIndex("pic");
			}
			
			if (artworkIndex != -1) {
				//Load the image from the cache, or download it
				String url = prependURL + c.getString(artworkIndex);
				URL imageURL = null;
				try {
					imageURL = new URL(url);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				// When the URL is malformed, imageURL stays null and the image view is left as it
				// was.
				if (imageURL != null) {
					// The cache path mirrors the URL's file part; for example, a URL path
					// /img/a.png maps to <cacheDir>/img/a.png.
					File cache = cacheFileFor(context.getCacheDir(), imageURL);
					Bitmap bmap = null;
					if (cache != null && cache.exists() && cache.isFile())
						bmap = BitmapFactory.decodeFile(cache.getPath());
					
					// A missing or undecodable cache file, or a path rejected by cacheFileFor,
					// each lead to a fresh download.
					if (bmap != null)
						artworkIV.setImageBitmap(bmap);
					else
						new ImageTask(context, artworkIV).execute(imageURL);
				}
			}
		} else {
			descTV.setVisibility(View.GONE);
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			// The cast requires every Activity reaching this branch to implement
			// View.OnClickListener, or a ClassCastException is thrown.
			artworkIV.setOnClickListener((View.OnClickListener) context);
			
			//Set the isFavorite image
			int isFavoriteIndex = c.getColumnIndex("is_favorite");
			// Precondition: cursors on these screens carry an is_favorite column holding 0 or 1.
			int isFavorite = c.getInt(isFavoriteIndex);
			setViewImage(artworkIV, String.valueOf(isFavorite));
		}
		
		// Mix screens hide the artwork view, including the favorite icon set above, and show the
		// Activity's icon; the cast requires a MyListActivity.
		if (context instanceof MixActivity) {
			artworkIV.setVisibility(View.GONE);
			
			ImageView musicIV = (ImageView) v.findViewById(R.id.music_ImageView);
			musicIV.setImageResource(((MyListActivity) context).getIcon());
			musicIV.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Resolves url.getFile() under cacheDir and returns the file only if its canonical path stays
	 * inside that directory; a path such as /../x that escapes it, or an IOException, gives null.
	 */
	private static File cacheFileFor(File cacheDir, URL url) {
		File file = new File(cacheDir, url.getFile());
		try {
			// The trailing separator stops a sibling directory whose name merely starts with the
			// cache directory's name from passing the prefix check.
			String base = cacheDir.getCanonicalPath() + File.separator;
			if (file.getCanonicalPath().startsWith(base))
				return file;
		} catch (IOException e) {
			MyLog.e("Unable to resolve cache file: " + url);
		}
		return null;
	}
	
	@Override
	public void setViewImage(ImageView v, String value) {
		// Any value other than "0" or "1" leaves both the image and the tag unchanged; the tag
		// mirrors the drawable id shown.
		if (value.equals("0")) {
			v.setImageResource(R.drawable.ic_favorites_unselected);
			v.setTag(new Integer(R.drawable.ic_favorites_unselected));
		} else if (value.equals("1")) {
			v.setImageResource(R.drawable.ic_favorites_selected);
			v.setTag(new Integer(R.drawable.ic_favorites_selected));
		}
	}
	
	/**
	 * One task per bind that missed the cache: it hides the view, downloads on a background
	 * thread, then shows the bitmap on the UI thread.
	 */
	private class ImageTask extends AsyncTask<URL, Void, Bitmap> {
		Context context;
		ImageView imageView;
		
		public ImageTask(Context context, ImageView imageView) {
			this.context = context;
			this.imageView = imageView;
		}
		
		@Override
		protected void onPreExecute() {
			// INVISIBLE rather than GONE, so the row keeps its size while the image loads.
			imageView.setVisibility(View.INVISIBLE);
		}
		
		@Override
		protected Bitmap doInBackground(URL... params) {
			Bitmap bmap = null;
			
			URL url = params[0];
			try {
				InputStream in = url.openStream();
				// decodeStream yields null for data that is not an image; after an IOException
				// bmap also stays null.
				bmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (MalformedURLException e) {
				MyLog.e("Unable to open image url: " + params[0]);
			} catch (IOException e) {
				MyLog.e("Unable to open input stream: " + params[0]);
			}
			// This runs whether or not the download above succeeded, and cacheImage opens the URL
			// again itself.
			cacheImage(context.getCacheDir(), url.toString());
			
			return bmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap result) {
			// A null result clears the image, and the view is still made visible.
			imageView.setImageBitmap(result);
			imageView.setVisibility(View.VISIBLE);
		}
		
		/**
		 * Fetches and decodes the URL, then writes the bitmap as a PNG to the path from
		 * cacheFileFor; if any step fails it is logged and nothing is written.
		 */
		private void cacheImage(File cache, String stringUrl) {
			Bitmap bmap = null;
			URL url = null;
			
			try {
				url = new URL(stringUrl);
				InputStream in = url.openStream();
				bmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (MalformedURLException e) {
				MyLog.e("Unable to open image url: " + stringUrl);
			} catch (IOException e) {
				MyLog.e("Unable to open input stream: " + stringUrl);
			}
			
			if (bmap != null && url != null) {
				
				File cacheFile = cacheFileFor(cache, url);
				if (cacheFile == null) {
					MyLog.e("Could not create cache file: " + stringUrl);
					return;
				}
				// An existing file is deleted before the write; otherwise parent directories are
				// created for nested URL paths.
				if (cacheFile.exists())
					cacheFile.delete();
				else
					cacheFile.getParentFile().mkdirs();
				
				FileOutputStream out = null;
				try {
					out = new FileOutputStream(cacheFile.getPath());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				if (out != null) {
					// PNG is lossless, so the quality value 100 has no effect on the output.
					if (!bmap.compress(Bitmap.CompressFormat.PNG, 100, out))
						MyLog.e("Unable to cache image: " + stringUrl);
						
					try {
						out.flush();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					MyLog.e("Could not create cache file: " + cacheFile.getPath());
				}
			}
		}
	}
	
	/**
	 * Rows pick up the new selection only when getView next runs for them.
	 */
	public static void setSelectedListName(String selectedListName) {
		MyCursorAdapter.selectedListName = selectedListName;
	}

	public static String getSelectedListName() {
		return selectedListName;
	}
}
