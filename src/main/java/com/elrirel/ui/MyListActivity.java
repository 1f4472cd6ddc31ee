/*
 * Builds one merged, scrollable list from database cursors and handles taps on its rows, favorite
 * icons and bottom menu. onCreate can add a "Popular" header and a featured cursor, then a section
 * header and the main cursor, or one header plus one filtered cursor for each distinct value of
 * the sort column. Subclasses supply the table, columns, sort key and view bindings through the
 * abstract hooks, which onCreate calls while building the list. Cursors kept in the list field,
 * and the featured cursor, are requeried by refreshData on resume and after a favorite toggle, and
 * closed in onDestroy.
 */
package com.elrirel.ui;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.commonsware.cwac.merge.MergeAdapter;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.adapter.MyCursorAdapter;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.GoogleAnalyticsSessionManager;
import com.elrirel.util.MyLog;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public abstract class MyListActivity extends ListActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	/**
	 * Each FROM array pairs index by index with its TO array when handed to MyCursorAdapter, so
	 * the two must keep the same length and order; genre rows bind no id and no favorite icon.
	 */
	protected static final String[] STATION_FROM = {"_id", "name", "is_favorite", "mixes"};
	protected static final int[] STATION_TO = {R.id.list_item_id, R.id.title_TextView, R.id.icon_ImageView, R.id.mixes};
	protected static final String[] MIX_FROM = {"_id", "title", "is_favorite"};
	protected static final int[] MIX_TO = {R.id.list_item_id, R.id.title_TextView, R.id.icon_ImageView};
	protected static final String[] DJ_FROM = {"_id", "name", "is_favorite"};
	protected static final int[] DJ_TO = {R.id.list_item_id, R.id.title_TextView, R.id.icon_ImageView};
	protected static final String[] GENRE_FROM = {"name", "mixes"};
	protected static final int[] GENRE_TO = {R.id.title_TextView,  R.id.mixes};

	private ElriRelData dataHelper;
	private String djId;
	private boolean logoDisplayed;
	private String token = null;
	private String userId = null;
	/**
	 * Cursors this activity owns: anything added here is requeried in refreshData and closed in
	 * onDestroy.
	 */
	private Vector<Cursor> list = new Vector<Cursor>();
	/**
	 * Stays null unless showFeaturedList() is true; refreshData and onDestroy check for null
	 * before using it.
	 */
	private Cursor featuredList = null;
	/**
	 * Set only by queryList on the DJInfoActivity path, when that query returns no rows.
	 */
	private boolean isListEmpty = false;
	private boolean favorites;
	private GoogleAnalyticsTracker tracker;

	/**
	 * The handler is created on the main thread, so refreshData runs there even when the favorites
	 * worker thread sends the message.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			refreshData();
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Tracker and session activity count are set up here and released in onDestroy, keeping
		// increments and decrements paired.
		setTracker(GoogleAnalyticsTracker.getInstance());

		GoogleAnalyticsSessionManager.getInstance().incrementActivityCount();
		
		// Read from applications global class, registerActivity
		((ElriRelApplication) getApplication()).registerActivity(this);
		// The layout must be set before initializeMenu and checkForNowPlayingAlive, which look up
		// views inside it.
		setContentView(R.layout.custom_list);
		getWindow().setFormat(PixelFormat.RGBA_8888);

		initializeMenu();
		checkForNowPlayingAlive();

		// When the "listcalledfromtab" extra is true, the logo_layout view is hidden below.
		setLogoDisplayed(getIntent().getBooleanExtra("listcalledfromtab", false));
		setFavorites(getIntent().getBooleanExtra("listcalledfromfavorites", false));

		if(isLogoDisplayed()){
			findViewById(R.id.logo_layout).setVisibility(View.GONE);
		} 

		// Token and user id default to empty strings and are passed on to the data helper when a
		// favorite is toggled.
		SharedPreferences sessionInfo = getSharedPreferences("sessionInfo", Context.MODE_PRIVATE);
		setToken(sessionInfo.getString("token", ""));
		setUserId(sessionInfo.getString("userID", ""));

		// The order of additions to the merge adapter is the order on screen: Popular header,
		// featured rows, display-name header, then the main rows.
		MergeAdapter merge = new MergeAdapter();
		setDataHelper(new ElriRelData(getApplicationContext()));

		// In favorites mode no headers are added, even when needHeaders() is true.
		if(!isFavorites()){
			if(needHeaders()){
				addHeader(merge, "Popular");
			}
		}
		
		if(showFeaturedList()){
			setFeaturedList(queryFeaturedList());
			merge.addAdapter(new MyCursorAdapter(this, R.layout.elrirel_listitemview, getFeaturedList(), getFrom(), getTo()));
		}
		
		if(!isFavorites()){
			if(needHeaders()){
				addHeader(merge, getDisplayName());
			}
		}
		
		// In the sectioned branch the source cursor only supplies the distinct sort values and is
		// closed at once; the rows come from filtered cursors stored in the list. Otherwise the
		// cursor itself is stored so it is refreshed and closed later.
		Cursor cursor = queryList();
		if(showHeadersForSortByColumn()){
			populateAdapterWithHeaders(cursor, merge, getSortByColumn());
			cursor.close();
		}else{
			getList().add(cursor);
			merge.addAdapter(new MyCursorAdapter(this, R.layout.elrirel_listitemview, cursor, getFrom(), getTo()));
		}
		setListAdapter(merge);

		getListView().setOnItemClickListener(this);
	}

	/**
	 * Highlights a bottom-menu button; the id must name a view in the current layout, or
	 * findViewById returns null.
	 */
	public void selectMenuItem(int id) {
		findViewById(id).setSelected(true);
	}

	private void initializeMenu(){
		findViewById(R.id.menuGenre).setOnClickListener(this);
		findViewById(R.id.menuStations).setOnClickListener(this);
		findViewById(R.id.menuFavorites).setOnClickListener(this);
		findViewById(R.id.menuDJs).setOnClickListener(this);
		findViewById(R.id.menuSettings).setOnClickListener(this);
	}

	/**
	 * The play button is visible and sends clicks to onClick only while the application reports
	 * now-playing alive; the listener is cleared when it is hidden. It is rechecked on every
	 * resume.
	 */
	private void checkForNowPlayingAlive() {
		ImageView playImageView = (ImageView) findViewById(R.id.play);
		if (((ElriRelApplication)getApplication()).isNowPlayingAlive()) {
			playImageView.setVisibility(View.VISIBLE);
			playImageView.setOnClickListener(this);
		} else {
			playImageView.setVisibility(View.GONE);
			playImageView.setOnClickListener(null);
		}	
	}

	/**
	 * Same getData call as queryList, but ordered ascending by the name column and with the fourth
	 * argument true rather than false.
	 */
	private Cursor queryFeaturedList(){
		return getDataHelper().getData(getTable(), getNameColumn(), true, true, isFavorites());
	}
	
	private Cursor queryList(){
		Cursor cursor;
		
		// DJInfoActivity lists the mixes of one DJ; getDjId() is read during super.onCreate, so
		// setDjId must be called before that.
		if(!(this instanceof DJInfoActivity)){
			boolean sortAscending=true;
			// The "sorter" column is the only sort key read in descending order; every other
			// column sorts ascending.
			if(getSortByColumn().equals("sorter")){
				sortAscending=false;
			}
			cursor = getDataHelper().getData(getTable(), getSortByColumn(), sortAscending, false, isFavorites());
		}else{
			cursor = getDataHelper().getMixesByDJ(getDjId());
			if(cursor.getCount() == 0){
				setListEmpty(true);
			}
		}
		
		return cursor;
	}

	/**
	 * Works in two passes. The first collects each distinct sort value in first-seen order; for
	 * example values A, A, B give tags A and B. The second adds a header and a filtered cursor for
	 * each tag. An empty cursor adds nothing.
	 */
	private void populateAdapterWithHeaders(Cursor cursor, MergeAdapter adapter, String sortBy){
		if(cursor.moveToFirst()){
			// Throws IllegalArgumentException if the sort column is not in the cursor.
			int sortByColumnIndex  = cursor.getColumnIndexOrThrow(sortBy);
			Vector<String> tags = new Vector<String>();
			
			do {
				String tag = cursor.getString(sortByColumnIndex);
				if(!tags.contains(tag)){
					tags.add(tag);
				}
			} while (cursor.moveToNext());

			Iterator<String> it = tags.iterator();
			while(it.hasNext()){
				String string = (String) it.next();
				addHeader(adapter, string);
				Cursor filteredCursor = getDataHelper().getFilteredQuery(getTable(), sortBy, string, getNameColumn());
				getList().add(filteredCursor);
				adapter.addAdapter(new MyCursorAdapter(this, R.layout.elrirel_listitemview, filteredCursor, getFrom(), getTo()));
			}
		}
	}
	
	/**
	 * Inflates a new header view with no parent on every call and returns the same adapter, so
	 * calls can be chained.
	 */
	protected MergeAdapter addHeader(MergeAdapter adapter, String header){
		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.list_header, null);
		textView.setText(header);
		adapter.addView(textView);
		return adapter;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Page views are logged under the concrete subclass name.
		getTracker().trackPageView(getClass().getSimpleName());	

		// Requerying on every resume makes favorite or data changes made on other screens show up
		// here.
		refreshData();
		checkForNowPlayingAlive();
	}

	@Override
	public void onDestroy() {
		
		// Analytics are sent, the activity count and registration are undone, and the cursors are
		// closed before the data helper that produced them.
		super.onDestroy();

		getTracker().dispatch();
		
		GoogleAnalyticsSessionManager.getInstance().decrementActivityCount();

		// Read from applications global class, unRegisterActivity
		((ElriRelApplication) getApplication()).unregisterActivity(this);

		for (Cursor c : getList()) {
			c.close();
		}
		if (getFeaturedList() != null) {
			getFeaturedList().close();
		}
		getDataHelper().close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.elrirel_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ((ElriRelApplication) getApplication()).onOptionsItemSelected(this, item);
	}

	/**
	 * mixes holds comma-separated mix ids. Ids missing from the database are dropped, and the rest
	 * are shuffled and sent to the now-playing screen. For example, "5,9,12" with 9 missing plays
	 * 5 and 12 in random order. If none remain, a "No Mixes" toast is shown.
	 */
	public void callNowPlaying(String mixes, String listName, String listId){
		ArrayList<String> mixArrayList = new ArrayList<String>(Arrays.asList(mixes.split(",")));
		Cursor mixCheck;

		for(int i=0; i<mixArrayList.size(); i++){
			mixCheck = getDataHelper().getMix(mixArrayList.get(i));
			if(mixCheck.getCount() == 0){
				MyLog.e("MyListActivity callNowPlaying: Mix "+mixArrayList.get(i)+" doesn't exist. Removing.");
				mixArrayList.remove(i);
				// Stepping back is needed because remove shifts later ids left; without it the id
				// after a removed one would never be checked.
				i--;
			}
			mixCheck.close();
		}

		if(mixArrayList.size() == 0){
			// If every id was removed, forcing mixes to empty sends control to the "No Mixes"
			// branch.
			mixes = "";
		}

		if(!mixes.equals("")){
			// Seeding with the current time gives each launch a different play order.
			Collections.shuffle(mixArrayList, new Random(System.currentTimeMillis()));
			String[] mixIntentData = new String[mixArrayList.size()];
			mixIntentData = mixArrayList.toArray(mixIntentData);
			Intent nowPlayingIntent = new Intent(this, NowPlayingActivity.class);
			// FLAG_ACTIVITY_REORDER_TO_FRONT brings a running NowPlayingActivity forward instead
			// of stacking a new one. The extras carry the play list, the row's title, source code
			// 3, the ad type and the row id.
			nowPlayingIntent
			.putExtra("mixIntentData", mixIntentData)
			.putExtra("intentListName", listName)
			.putExtra("nowplayingcalledfrom", 3)
			.putExtra("type", getAdType())
			.putExtra("type_id", listId)
			.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(nowPlayingIntent);

		}else{
			MyLog.e("MyListActivity callNowPlaying: No mixes found");
			Toast toast = Toast.makeText(getApplicationContext(), "No Mixes", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, final View v, final int position, final long id){

		// Every row layout must contain the title and list_item_id TextViews, since both are read
		// for any click.
		final String listName = ((TextView)v.findViewById(R.id.title_TextView)).getText().toString();
		final String listId = ((TextView)v.findViewById(R.id.list_item_id)).getText().toString();
		
		getTracker().trackEvent(getDisplayName(), "Clicked", listName,-1);
		
		// The branch depends on the concrete subclass. A mix row plays that single mix, using its
		// own id as the list. DJ rows open DJInfoActivity for a result with request code 2. All
		// other rows play the ids in the row's mixes view.
		if(this instanceof MixActivity){
			callNowPlaying(listId, listName, listId);
			MyCursorAdapter.setSelectedListName(listName);
		}else if(this instanceof DJsAlphabeticActivity || this instanceof DJsGenreActivity){
			Intent djInfoIntent = new Intent(this, DJInfoActivity.class).putExtra("id", listId);
			startActivityForResult(djInfoIntent, 2);
		}else{
			// Relies on the row's mixes TextView, which only STATION_TO and GENRE_TO bind.
			final String mixes = ((TextView)v.findViewById(R.id.mixes)).getText().toString();
			callNowPlaying(mixes, listName, listId);
			MyCursorAdapter.setSelectedListName(listName);
		}
	}

	@Override
	public void onClick(View v) {		
		switch (v.getId()){
		case R.id.icon_ImageView:
			// Genre screens ignore favorite-icon clicks; GENRE_TO binds no icon.
			if(!(this instanceof GenresActivity)){
				addRemoveFavorites(v);
			}
			break;
		case R.id.play:
			((ElriRelApplication) getApplication()).showNowPlayingActivity(this);
			break;
		case R.id.menuGenre:
			startActivity(new Intent(this, GenresActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuStations:
			startActivity(new Intent(this, StationsActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuFavorites:
			startActivity(new Intent(this, FavoritesActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuDJs:
			startActivity(new Intent(this, DJsActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case R.id.menuSettings:
			startActivity(new Intent(this, SettingsActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		}		
	}

	/**
	 * The icon's tag holds its current drawable id. The image is flipped at once on the UI thread;
	 * a worker thread then sends the opposite state (selected means remove, unselected means add)
	 * and signals the handler to refresh. A tag matching neither drawable leaves the image
	 * unchanged, while add stays true.
	 */
	private void addRemoveFavorites(final View v){
		// Unboxing a missing tag throws NullPointerException.
		final int currentValue = (Integer) v.getTag();

		// The row id is read from a sibling view, so the icon's direct parent must be the
		// RelativeLayout row.
		RelativeLayout parent = (RelativeLayout) v.getParent();
		TextView tvListId = (TextView) parent.findViewById(R.id.list_item_id);
		final String id = tvListId.getText().toString();

		ImageView iv = (ImageView)v;
		switch (currentValue){
		case(R.drawable.ic_favorites_selected):
			iv.setImageResource(R.drawable.ic_favorites_unselected);
			break;
		case(R.drawable.ic_favorites_unselected):
			iv.setImageResource(R.drawable.ic_favorites_selected);
			break;
		}

		// Update the favorite in the background, then refresh the list
		Thread t = new Thread(){
			public void run(){
				boolean add = true;
				switch (currentValue){
				case(R.drawable.ic_favorites_selected):
					add = false;					
					break;
				case(R.drawable.ic_favorites_unselected):
					add = true;					
					break;
				}

				getDataHelper().addRemoveFavorites(getToken(), getUserId(), getFavoriteType(), id, add);
				// The message carries no data; it only triggers refreshData on the main thread.
				handler.sendEmptyMessage(0);
			}
		};
		t.start();
	}

	/**
	 * Requeries every stored cursor, then the featured cursor if it exists and is still enabled,
	 * then tells the merge adapter to redraw all sections. The cast relies on the MergeAdapter set
	 * in onCreate.
	 */
	private void refreshData(){
		Iterator<Cursor> i = getList().iterator();		
		while (i.hasNext()) {
			Cursor c = (Cursor)i.next();
			c.requery();			
		}
	
		if((getFeaturedList() != null) && showFeaturedList()){
			getFeaturedList().requery();
		}
		((MergeAdapter)getListAdapter()).notifyDataSetChanged();
	}

	protected void setDjId(String djId) {
		this.djId = djId;
	}

	protected String getDjId() {
		return djId;
	}

	private void setFeaturedList(Cursor featuredList){
		this.featuredList = featuredList;
	}
	
	private Cursor getFeaturedList(){
		return featuredList;
	}
	
	private void setLogoDisplayed(boolean logoDisplayed) {
		this.logoDisplayed = logoDisplayed;
	}

	protected boolean isLogoDisplayed() {
		return logoDisplayed;
	}

	protected void setListEmpty(boolean isListEmpty) {
		this.isListEmpty = isListEmpty;
	}

	protected boolean isListEmpty() {
		return isListEmpty;
	}

	private void setDataHelper(ElriRelData dataHelper) {
		this.dataHelper = dataHelper;
	}

	protected ElriRelData getDataHelper() {
		return dataHelper;
	}

	protected void setUserId(String userId) {
		this.userId = userId;
	}

	protected String getUserId() {
		return userId;
	}

	protected void setToken(String token) {
		this.token = token;
	}	

	protected String getToken() {
		return token;
	}

	/**
	 * These hooks are called from this class's onCreate, before a subclass's own onCreate code
	 * runs after super.onCreate, so they must not depend on state the subclass sets there.
	 */
	public abstract String getDisplayName();
	public abstract int getIcon();
	protected abstract String getTable();
	protected abstract String getFavoriteType();
	protected abstract String getNameColumn();
	protected abstract String getSortByColumn();
	protected abstract String getAdType();
	protected abstract String[] getFrom();
	protected abstract int[] getTo();
	public abstract boolean needHeaders();
	protected abstract boolean showFeaturedList();
	protected abstract boolean showHeadersForSortByColumn();

	/**
	 * Replacing the vector changes which cursors refreshData requeries and onDestroy closes.
	 */
	public void setList(Vector<Cursor> list) {
		this.list = list;
	}

	public Vector<Cursor> getList() {
		return list;
	}

	public void setFavorites(boolean favorites) {
		this.favorites = favorites;
	}

	public boolean isFavorites() {
		return favorites;
	}

	public void setTracker(GoogleAnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	public GoogleAnalyticsTracker getTracker() {
		return tracker;
	}
}
