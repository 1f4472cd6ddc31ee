/*
 * Shows a bottom sheet for a favorites list that someone shared. It displays the list's name, its
 * mix count with the owner, a sender line and a cover image, and the cover depends on how many
 * mixes carry usable images. The init block runs setupDialog, which inflates the layout, locks the
 * sheet expanded, binds the views, fills them and then wires the close and view-list buttons. With
 * four or more mixes, the non-blank image URLs go to OrganizeFavoriteThumbnailHelper to build a
 * composite; otherwise Picasso loads single images. Any dismissal fires the optional callback.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.elrirel.R
import com.elrirel.ui.organize_favorites.activity.SharedFavoriteListMixActivity
import com.elrirel.ui.organize_favorites.model.GetSharedListResponse
import com.elrirel.util.OrganizeFavoriteThumbnailHelper
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso

class ReceiveShareFavoriteListBottomSheetDialog(
    context: Activity,
    private val sharedListResponse: GetSharedListResponse,
    private val onDismissCallback: (() -> Unit)? = null
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    /**
     * Used only on the path with at least four mixes, and only when at least four usable
     * background images and four usable DJ thumbnails exist.
     */
    private val thumbnailHelper = OrganizeFavoriteThumbnailHelper(context)

    private val activity: Activity = context
    private lateinit var listNameView: TextView
    private lateinit var mixCountView: TextView
    private lateinit var djImageView: ImageView
    private lateinit var listImageView: ImageView
    private lateinit var valSender: TextView

    /**
     * Initializers and init blocks run in declaration order, so activity and thumbnailHelper above
     * are already assigned when setupDialog reads them; moving this block above them would leave
     * them unset.
     */
    init {
        setupDialog()
    }


    private fun setupDialog() {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_receive_playlist_bottomsheet, null)
        setContentView(view)
        // Together with isDraggable = false below, neither outside taps nor swipes close the
        // sheet.
        setCanceledOnTouchOutside(false)

        // Find the BottomSheet and disable swipe to dismiss
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true

            // Make background transparent
            it.setBackgroundResource(android.R.color.transparent)

            // Ensure behavior settings persist
            this@ReceiveShareFavoriteListBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            this@ReceiveShareFavoriteListBottomSheetDialog.behavior.isFitToContents = true
        }

        // Make the dialog window background transparent
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set up callbacks
        setOnDismissListener {
            // Runs for every dismissal, including the one the view-list button triggers just
            // before it starts the next activity.
            onDismissCallback?.invoke()
        }

        // The lateinit views must be bound before setupPlaylistInfo reads them; calling it earlier
        // would throw UninitializedPropertyAccessException.
        listNameView = view.findViewById(R.id.listName)
        mixCountView = view.findViewById(R.id.noOfMixes)
        djImageView = view.findViewById(R.id.djImage)
        listImageView = view.findViewById(R.id.listImage)
        valSender = view.findViewById(R.id.valSender)

        setupPlaylistInfo()
        setupClickListeners(view)
    }

    private fun setupPlaylistInfo() {
        // Set the playlist name (with fallback to "Unnamed List")
        listNameView.text = sharedListResponse.list.name ?: "Unnamed List"

        // Set the number of mixes (with proper pluralization)
        val mixesCount = sharedListResponse.mixes.size
        // For 3 mixes and an owner named Sam, this gives the plural resource text for 3, followed
        // by " by Sam".
        val displayText = "${activity.resources.getQuantityString(
            R.plurals.number_of_mixes,
            mixesCount,
            mixesCount
        )} by ${sharedListResponse.list.owner_name}"
        mixCountView.text = displayText

        val template = activity.resources.getString(R.string.has_shared_a_custom_list_of_favorites_with_you)
        // The template's single format argument gets the leading " by " together with the owner
        // name.
        val formattedText = String.format(
            template,
            " by ${sharedListResponse.list.owner_name}"
        )
        valSender.text = formattedText


        // If there are mixes, load the first mix's image, otherwise use a placeholder
        if (sharedListResponse.mixes.isNotEmpty()) {

            // For 1 to 3 mixes only the first mix is shown, and loadImage hides either view whose
            // URL is null or blank.
            if (sharedListResponse.mixes.size < 4) {
                val firstMix = sharedListResponse.mixes[0]
                loadImage(listImageView, firstMix.backgroundImage, R.dimen.favorite_item_height)
                loadImage(djImageView, firstMix.dj?.thumbnail, R.dimen.ordered_dj_image_size)
            }
            else {
                val backgroundImages = getImageLists().backgroundImages
                val djThumbnails = getImageLists().djThumbnails

                // Only non-blank URLs count, so 5 mixes where two lack a DJ thumbnail yield 3
                // thumbnails and fall back to the default image.
                if (backgroundImages.size >= 4 && djThumbnails.size >= 4) {
                    // Both lists have at least 4 items
                    thumbnailHelper.generateOrganizeFavoriteThumbnail(
                        backgroundImages,
                        djThumbnails,
                        listImageView
                    )
                } else {
                    loadDefaultImage(listImageView)
                }

                // No single DJ applies to a composite or default cover, so the DJ view is hidden
                // whenever there are four or more mixes.
                djImageView.visibility = View.GONE
            }

        } else {
            loadDefaultImage(listImageView)
            djImageView.visibility = View.GONE
        }
    }

    private fun loadImage(imageView: ImageView, imageUrl: String?, dimenRes: Int) {
        // A null or blank URL hides the view instead of showing the placeholder drawable.
        if (!imageUrl.isNullOrBlank()) {
            val size = activity.resources.getDimensionPixelSize(dimenRes)
            // The URL goes through Util.getImageUrl, and the image is resized to a square of the
            // given dimension and center-cropped; default_music_list shows while loading and on
            // failure.
            Picasso.get()
                .load(Util.getImageUrl(imageUrl))
                .resize(size, size)
                .centerCrop()
                .placeholder(R.drawable.default_music_list)
                .error(R.drawable.default_music_list)
                .into(imageView)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Loads the bundled drawable as a square of favorite_item_height and always makes the view
     * visible.
     */
    private fun loadDefaultImage(imageView: ImageView) {
        val size = activity.resources.getDimensionPixelSize(R.dimen.favorite_item_height)
        Picasso.get()
            .load(R.drawable.default_music_list)
            .resize(size, size)
            .centerCrop()
            .into(imageView)
        imageView.visibility = View.VISIBLE
    }

    private fun setupClickListeners(view: View) {
        // If the layout lacks imgClose, findViewById returns null and no listener is attached.
        view.findViewById<ImageView>(R.id.imgClose)?.setOnClickListener {
            dismiss()
        }

        // Handle "View List" button click
        view.findViewById<Button>(R.id.btnViewList)?.setOnClickListener {
            dismiss()
            // Forwards the shared list's id, name, owner, share code and follower count to the
            // list screen.
            SharedFavoriteListMixActivity.start(
                activity,
                sharedListResponse.list.id,
                sharedListResponse.list.name,
                sharedListResponse.list.owner_name,
                sharedListResponse.list.share_code,
                sharedListResponse.list.follower_count,600
            )
        }
    }


    private fun getImageLists(): ImageLists {
        val backgroundImages = mutableListOf<String>()
        val djThumbnails = mutableListOf<String>()

        // Each mix's background and DJ thumbnail are filtered independently, so the two lists can
        // differ in length.
        sharedListResponse.mixes.forEach { mix ->
             mix.backgroundImage
                ?.takeIf { it.isNotBlank() }
                ?.let { backgroundImages.add(it) }

            mix.dj?.thumbnail
                ?.takeIf { it.isNotBlank() }
                ?.let { djThumbnails.add(it) }
        }

        return ImageLists(
            backgroundImages = backgroundImages,
            djThumbnails = djThumbnails
        )
    }

    // Data class to hold the results
    private data class ImageLists(
        val backgroundImages: List<String>,
        val djThumbnails: List<String>
    )
}
