package com.elrirel.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.ui.widget.SectionFooter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Any {@link com.elrirel.base.activity.BaseActivity} that needs to support side navigation should
 * extend this class
 */
public class BaseFrameActivity extends BaseActivity2 {

    /**
     * Optional in the binding, so this is null when the layout has no drawer.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;//Drawer View

    /* Simple class to notify drawerLayout to open or close side navigation
     */
    public static class SideMenuToggleEvent {

    }

    @BindView(R.id.section_footer)
    SectionFooter footer; // Footer View

    public static final String FINISH_ON_COMPLETE = "finish_on_now_playing";

    private boolean finishOnComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra reads as false, so by default the activity stays open.
        finishOnComplete = intent.getBooleanExtra(FINISH_ON_COMPLETE, false);
    }

    @Subscribe
    public void onSideMenuToggleEvent(SideMenuToggleEvent event) {
        // Layouts without a drawer ignore the toggle.
        if (drawerLayout == null) {
            return;
        }
        // The event carries no direction; each event flips the start-side drawer between open and
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Whether the activity was started with the {@link #FINISH_ON_COMPLETE} flag set.
     *
     * @return true if activity should close
     */
    protected boolean isFinishOnComplete() {
        return finishOnComplete;
    }
}
