/*
 * Screen for editing a favorite mix's nickname. start passes the FavoriteMix as an extra, onCreate
 * reads it back, onStart fills the field and picks a create or update label, and the create button
 * saves the nick through the favorites DAO, posts a sticky DefaultFavoriteLoadedEvent and closes.
 * Cancel closes without saving.
 */
package com.elrirel.ui.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.model.tables.FavoriteMix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.organize_favorites.event.DefaultFavoriteLoadedEvent;

import org.greenrobot.eventbus.EventBus;

public class NickActivity extends BaseActivity {

    private static final String KEY_FAVMIX = "favmix";

    private FavoriteMix favmix;

    @BindView(R.id.fav_mix_nickname)
    EditText etNickName;

    @BindView(R.id.fav_mix_create)
    TextView btnCreate;

    public static void start(Context context, FavoriteMix favoriteMix) {
        Intent intent = new Intent(context, NickActivity.class);
        // The extra is read back with getParcelableExtra under the same key in onCreate.
        intent.putExtra(KEY_FAVMIX, favoriteMix);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_nickname);
        favmix = getIntent().getParcelableExtra(KEY_FAVMIX);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen resets the field to the stored nick
        // and drops unsaved typing.
        etNickName.setText(favmix.getNick());

        // An empty stored nick labels the button as create; any other nick labels it as update.
        final int labelId = favmix.getNick().isEmpty() ? R.string.nick_create : R.string.nick_update;
        btnCreate.setText(labelId);
    }

    @OnClick(R.id.fav_mix_create)
    public void onCreateNick() {
        // The typed text is stored as is, so an empty field saves an empty nick.
        favmix.setNick(etNickName.getText().toString());
        ElriRelDB.favoritesDAO().updateFavmix(favmix);
        // Posted sticky, so subscribers that register after this call still receive the latest
        // event.
        EventBus.getDefault().postSticky(new DefaultFavoriteLoadedEvent(true));
        finish();
    }

    @OnClick(R.id.fav_mix_cancel)
    public void onCancelNick() {
        finish();
    }
}
