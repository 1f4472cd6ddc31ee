/*
 * Share-results screen whose finish button just closes the activity.
 */
package com.elrirel.ui.main.running;

import butterknife.OnClick;

import com.elrirel.R;

public class ShareResultsActivity extends BaseShareResultsActivity {

    @OnClick(R.id.share_results_finish) public void onFinish() {

        finish();
    }
}
