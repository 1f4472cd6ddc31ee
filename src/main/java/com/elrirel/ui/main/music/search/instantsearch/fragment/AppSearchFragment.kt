/*
 * Hosts a two-tab search screen that swaps a child search fragment inside the search container and
 * restyles the tab indicators and background to match the chosen tab. View creation binds the
 * views, opens the AI tab first, and routes the favorites and user-icon taps to other activities.
 * Each tab switch runs the same sequence: animate both indicators, rebuild the radial gradient,
 * replace the child fragment, then dim the other tab's label. On every resume the header avatar
 * and premium badge are refreshed from local preferences.
 */
package com.elrirel.ui.main.music.search.instantsearch.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.elrirel.ElriRelApplication
import com.elrirel.R
import com.elrirel.model.User
import com.elrirel.ui.favorites.FavoriteMixesActivity
import com.elrirel.ui.main.music.search.AlgoliaSearchFragment
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity
import com.elrirel.ui.settings.ElriRelSettingsActivity
import com.elrirel.util.ConnectionDetector
import com.elrirel.util.GradientRadialBackgroundUtil
import com.elrirel.util.preferences.LocalPreferences
import com.google.common.base.Strings
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlin.math.max

class AppSearchFragment : Fragment(R.layout.fragment_app_search) {

    private lateinit var classicTab: View
    private lateinit var aiTab: View
    private lateinit var classicIndicator: View
    private lateinit var aiIndicator: View
    private lateinit var imgPremium: ImageView
    private lateinit var imgUser: ImageView
    private lateinit var favorites: ImageButton
    private lateinit var user_icon: RelativeLayout
    private lateinit var aiSearchText: TextView
    private lateinit var classicSearchText: TextView
    private lateinit var mainLayout: CoordinatorLayout
    private lateinit var gradientDrawable: GradientDrawable
    /**
     * Height of the main layout left above the keyboard or system bar, updated on each inset pass;
     * it stays zero until the first pass.
     */
    private var windowBottom = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        classicTab = view.findViewById(R.id.classicSearchLayout)
        aiTab = view.findViewById(R.id.aiSearchLayout)
        classicIndicator = view.findViewById(R.id.classicSearchView)
        aiIndicator = view.findViewById(R.id.aiSearchView)
        imgPremium = view.findViewById(R.id.imgPremium)
        imgUser = view.findViewById(R.id.imgUser)
        favorites = view.findViewById(R.id.favorites)
        user_icon = view.findViewById(R.id.user_icon)
        mainLayout = view.findViewById(R.id.mainLayout)
        aiSearchText = view.findViewById(R.id.aiSearchText)
        classicSearchText = view.findViewById(R.id.classicSearchText)


        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { view, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // The larger bottom inset wins, so an open keyboard takes precedence over the
            // navigation bar; a 2000px layout with an 800px keyboard and a 100px bar gives 1200.
            windowBottom = view.height - max(imeInsets.bottom, systemBarsInsets.bottom)

            // Returning the insets unconsumed lets child views still receive and apply them.
            insets
        }

        // Runs on every view creation, including after recreation, so the AI tab is the default
        // and a fresh child replaces whatever the container held.
        showAiSearch()


        classicTab.setOnClickListener {
            showClassicSearch()
        }

        aiTab.setOnClickListener {
            showAiSearch()
        }

        favorites.setOnClickListener(OnClickListener {
            // The connection check picks the destination: online opens the organize screen,
            // offline falls back to the favorite mixes screen, both with the same play request
            // code.
            val isConnected = ConnectionDetector.isConnected(ElriRelApplication.Instance())
            if (isConnected) {
                OrganizeFavoritesActivity.start(
                    requireActivity(),
                    FavoriteMixesActivity.REQ_PLAY
                )
            } else {
                FavoriteMixesActivity.start(
                    activity,
                    FavoriteMixesActivity.REQ_PLAY
                )
            }
        })

        user_icon.setOnClickListener {
            openSettings(user_icon)
        }
        // A status bar color of 0 is fully transparent, so the gradient background shows behind
        // it.
        activity!!.window.setStatusBarColor(0)
    }

    /**
     * v is ignored; the settings screen is started from the host activity.
     */
    fun openSettings(v: View?) {
        ElriRelSettingsActivity.start(activity)
    }

    private fun showClassicSearch() {
        setTabState(true)
        replaceFragment(AlgoliaSearchFragment())
        classicSearchText.alpha = 1f
        aiSearchText.alpha = 0.5f

    }

    private fun showAiSearch() {
        setTabState(false)
        replaceFragment(AiSearchFragment())
        aiSearchText.alpha = 1f
        classicSearchText.alpha = 0.5f

    }

    /**
     * Each call commits a brand-new child instance without adding to the back stack, so switching
     * tabs discards the previous tab's fragment and its state, and Back does not return to it.
     */
    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.searchContainer, fragment)
            .commit()
    }

    /**
     * isClassic true selects the classic tab; the two indicators get opposite flags, so exactly
     * one ends highlighted.
     */
    private fun setTabState(isClassic: Boolean) {
        animateIndicatorColor(classicIndicator, isClassic)
        animateIndicatorColor(aiIndicator, !isClassic)

        // The two gradients differ only in the last argument of the third color string, and the
        // background is rebuilt on every switch, even when the same tab is tapped again.
        if (isClassic) {
           gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(
                activity,
                "144,69,211,0.5",
                "65,24,102,0.3",
                "14,14,14,1"
            )
        } else {
            gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(
                activity,
                "144,69,211,0.5",
                "65,24,102,0.3",
                "14,14,14,0"
            )
        }

        mainLayout.background = gradientDrawable
    }

    private fun animateIndicatorColor(view: View, selected: Boolean) {
        // Starts from the indicator's current solid color, or transparent when it has no color
        // background yet, so the first run fades in from clear and a repeat tap on the selected
        // tab animates from the target to itself.
        val currentColor = (view.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        val targetColor =
            if (selected) resources.getColor(R.color.fit_orange) else Color.TRANSPARENT

        ValueAnimator.ofArgb(currentColor, targetColor).apply {
            // Over 180 ms each frame writes the interpolated ARGB value as a new color background,
            // which is also what the next call reads as its start color.
            duration = 180
            addUpdateListener {
                view.setBackgroundColor(it.animatedValue as Int)
            }
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        showUpgradeNow()
    }

    /**
     * Avatar priority: a stored facebookId wins and is wrapped into a picture address; otherwise
     * GP_IMAGE is loaded when either photo key is set; with neither, imgUser keeps its current
     * image.
     */
    private fun showUpgradeNow() {

        val GP_ID: String? = LocalPreferences.getString("google_plus_user_id")
        val GP_IMAGE: String? = LocalPreferences.getString("google_plus_photo")
        var FB_ID: String? = LocalPreferences.getString("facebookId")
        val isNullOrEmpty = Strings.isNullOrEmpty(FB_ID)
        if (!isNullOrEmpty) {

            FB_ID = URL_FACEBOOK_IMAGE + FB_ID + URL_FACEBOOK_IMAGE_END
            Picasso.get()
                .load(FB_ID)
                .placeholder(R.drawable.user_avatar_background)
                .noFade()
                .into(imgUser)
        } else if (!Strings.isNullOrEmpty(GP_ID) || !Strings.isNullOrEmpty(GP_IMAGE)) {

            Picasso.get()
                .load(GP_IMAGE)
                .placeholder(R.drawable.user_avatar_background)
                .noFade()
                .into(imgUser)
        }

        // A missing account_type defaults to "0"; "0" and "1" hide the badge, "2" shows it, and
        // any other value leaves its visibility unchanged.
        val account_type = LocalPreferences.getString("account_type", "0")
        when (account_type) {
            "0", "1" -> imgPremium.setVisibility(View.GONE)
            "2" -> imgPremium.setVisibility(View.VISIBLE)
        }
        // Runs after the account-type check, so a stored user whose storeName is exactly "Free
        // Listening Time" hides the badge even when account_type is "2".
        if (LocalPreferences.getUserJson() != null) {

            val user = Gson().fromJson(
                LocalPreferences.getUserJson(),
                User::class.java
            )
            if (user != null &&
                !TextUtils.isEmpty(user.storeName) &&
                user.storeName == "Free Listening Time"
            ) {
                imgPremium.visibility = View.GONE
            }
        }

    }


    companion object {
        /**
         * Creates a new instance of this fragment with an empty arguments bundle.
         */
        fun newInstance(): AppSearchFragment {
            val fragment = AppSearchFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Prefix and suffix placed around the stored id to build the avatar image address.
     */
    val URL_FACEBOOK_IMAGE = "https://graph.facebook.com/"
    val URL_FACEBOOK_IMAGE_END = "/picture?type=large"
}
