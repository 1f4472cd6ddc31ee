/*
 * Shows a bottom sheet that previews a favorites list (its name, mix count and artwork) and lets
 * the user share the list's link by clipboard, SMS, email or the system share sheet. Constructing
 * the dialog runs setupDialog. That method inflates the layout, fixes the sheet expanded and
 * non-draggable, binds the four views, fills them through setupPlaylistInfo and wires the buttons.
 * Each share option logs a MixPanel event with its channel label, builds one message from listName
 * and shareLinkResponse.share_url, starts its intent and then dismisses. The optional
 * onDismissCallback runs on every dismissal, including the ones that follow a share.
 */
package com.elrirel.ui.organize_favorites.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.elrirel.R
import com.elrirel.mixpanel.MixPanelApi
import com.elrirel.model.response.Mix
import com.elrirel.ui.organize_favorites.model.GetShareLinkResponse
import com.elrirel.util.OrganizeFavoriteThumbnailHelper
import com.elrirel.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso

/**
 * listName and listId may be null. A null name becomes "Unnamed List" in both the header and the
 * share message.
 */
class ShareFavoriteListBottomSheetDialog(
    context: Context,
    private val favoriteMixes: List<Mix>,
    private val listName: String?,
    private val listId: String?,
    private val shareLinkResponse: GetShareLinkResponse,
    private val onDismissCallback: (() -> Unit)? = null
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    /**
     * Used only when the list has four or more mixes and enough images for a composite thumbnail.
     */
    private val thumbnailHelper = OrganizeFavoriteThumbnailHelper(context)
    /**
     * These lateinit views are assigned in setupDialog before setupPlaylistInfo reads them, so any
     * earlier access would throw.
     */
    private lateinit var djImageView: ImageView
    private lateinit var listImageView: ImageView
    private lateinit var listNameView: TextView
    private lateinit var mixCountView: TextView

    /**
     * The property initializers above run before this block, so thumbnailHelper already exists
     * when setupDialog uses it.
     */
    init {
        setupDialog()
    }

    private fun setupDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_share_playlist_bottomsheet, null)
        setContentView(view)
        // Taps outside the sheet do not close it.
        setCanceledOnTouchOutside(false)

        // design_bottom_sheet is the container that BottomSheetDialog wraps around the content. If
        // it is not found, the behavior settings in this block are skipped.
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.isDraggable = false // Disable dragging
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            sheet.setBackgroundResource(android.R.color.transparent)

            // Also apply to the dialog's own behavior
            this@ShareFavoriteListBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            this@ShareFavoriteListBottomSheetDialog.behavior.isFitToContents = true
        }

        // With the window and sheet backgrounds transparent, only the inflated layout's own
        // background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { onDismissCallback?.invoke() }

        // Each of these ids must exist in dialog_share_playlist_bottomsheet.
        listNameView = view.findViewById(R.id.listName)
        mixCountView = view.findViewById(R.id.noOfMixes)
        djImageView = view.findViewById(R.id.djImage)
        listImageView = view.findViewById(R.id.listImage)

        setupPlaylistInfo()
        setupClickListeners(view)
    }

    private fun setupPlaylistInfo() {
        listNameView.text = listName ?: "Unnamed List"

        // The count both selects the plural form and fills the placeholder, so 1 gives the
        // singular string and 3 the plural.
        mixCountView.text = context.resources.getQuantityString(
            R.plurals.number_of_mixes,
            favoriteMixes.size,
            favoriteMixes.size
        )

        // Handle image display based on favoriteMixes size
        if (favoriteMixes.isEmpty()) {
            // An empty list shows the bundled default artwork and no DJ image.
            loadDefaultImage(listImageView)
            djImageView.visibility = View.GONE
        } else if (favoriteMixes.size < 4) {
            // For 1 to 3 mixes, the first mix supplies the artwork. The DJ image stays visible
            // only if that mix has a dj and loadImage finds a non-blank thumbnail.
            val firstMix = favoriteMixes[0]
            loadImage(listImageView, firstMix.backgroundImage, R.dimen.favorite_item_height)
            firstMix.dj?.let { loadImage(djImageView, it.thumbnail, R.dimen.ordered_dj_image_size) }
                ?: run { djImageView.visibility = View.GONE }
        } else {
            // The composite needs at least four non-blank backgrounds and four non-blank DJ
            // thumbnails. For example, 5 mixes with only 3 DJ thumbnails fall back to the default
            // image.
            val imageLists = getImageLists()
            if (imageLists.backgroundImages.size >= 4 && imageLists.djThumbnails.size >= 4) {
                // Use the generateOrganizeFavoriteThumbnail method
                thumbnailHelper.generateOrganizeFavoriteThumbnail(
                    imageLists.backgroundImages,
                    imageLists.djThumbnails,
                    listImageView
                )
            } else {
                loadDefaultImage(listImageView)
            }
            djImageView.visibility = View.GONE
        }
    }

    /**
     * A null or blank URL hides the view instead of showing the placeholder. A real URL is resized
     * to a square of the given dimension and center-cropped, with the default drawable used while
     * loading and on error.
     */
    private fun loadImage(imageView: ImageView, url: String?, sizeResId: Int) {
        if (!url.isNullOrBlank()) {
            val size = context.resources.getDimensionPixelSize(sizeResId)
            Picasso.get().load(Util.getImageUrl(url)).resize(size, size).centerCrop()
                .placeholder(R.drawable.default_music_list).error(R.drawable.default_music_list).into(imageView)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Always shows the view, at the same square size used for list artwork.
     */
    private fun loadDefaultImage(imageView: ImageView) {
        val size = context.resources.getDimensionPixelSize(R.dimen.favorite_item_height)

        Picasso.get().load(R.drawable.default_music_list).resize(size, size).centerCrop().into(imageView)
        imageView.visibility = View.VISIBLE
    }

    /**
     * The safe calls mean a view missing from the layout simply gets no listener. Every share
     * option logs first, then acts, then dismisses the sheet.
     */
    private fun setupClickListeners(view: View) {
        view.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener { dismiss() }
        view.findViewById<LinearLayout>(R.id.layoutCopyLink)?.setOnClickListener {
            MixPanelApi.trackShareFavoritesList(view.context, listName, "Copy Link", listId)
            copyLinkToClipboard()
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.layoutMessages)?.setOnClickListener {
            MixPanelApi.trackShareFavoritesList(view.context, listName, "Text", listId)
            shareViaMessages()
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.layoutEmail)?.setOnClickListener {
            MixPanelApi.trackShareFavoritesList(view.context, listName, "Email", listId)
            shareViaEmail()
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.layoutMore)?.setOnClickListener {
            MixPanelApi.trackShareFavoritesList(view.context, listName, "Share Link", listId)
            shareViaMoreOptions()
            dismiss()
        }
    }


    /**
     * The clipboard receives the full formatted message, not just the URL.
     */
    private fun copyLinkToClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val shareMessage = context.getString(
            R.string.share_playlist_message,
            listName ?: "Unnamed List",
            shareLinkResponse.share_url
        )
        val clip = ClipData.newPlainText("Share Link", shareMessage)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Link copied!", Toast.LENGTH_SHORT).show()
    }

    private fun shareViaMessages() {
        val shareMessage = context.getString(
            R.string.share_playlist_message,
            listName ?: "Unnamed List",
            shareLinkResponse.share_url
        )
        // "smsto:" with no number leaves the recipient to the messaging app, and the text travels
        // in the sms_body extra.
        val messageIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:")
            putExtra("sms_body", shareMessage)
        }
        startActivitySafely(messageIntent, "Share via Messages")
    }

    private fun shareViaEmail() {
        val shareMessage = context.getString(
            R.string.share_playlist_message,
            listName ?: "Unnamed List",
            shareLinkResponse.share_url
        )
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822" // Restrict to email clients
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_playlist_subject))
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        startActivitySafely(emailIntent, "Share via Email")
    }

    private fun shareViaMoreOptions() {
        val shareMessage = context.getString(
            R.string.share_playlist_message,
            listName ?: "Unnamed List",
            shareLinkResponse.share_url
        )
        // Plain text reaches any app that accepts text shares, unlike the email-only variant
        // above.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        startActivitySafely(shareIntent, "Share List")
    }

    /**
     * The check resolves the inner intent, not the chooser. If no app handles it, nothing starts
     * and no message is shown, yet the click handler still dismisses the dialog.
     */
    private fun startActivitySafely(intent: Intent, chooserTitle: String) {
        val chooser = Intent.createChooser(intent, chooserTitle)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
        }
    }

    /**
     * The two lists can differ in length, so index i in one need not belong to the same mix as
     * index i in the other.
     */
    private data class ImageLists(val backgroundImages: List<String>, val djThumbnails: List<String>)

    /**
     * Walks the mixes in order and keeps only non-blank background images and non-blank DJ
     * thumbnails. A mix with no dj contributes no thumbnail.
     */
    private fun getImageLists(): ImageLists {
        val backgroundImages = mutableListOf<String>()
        val djThumbnails = mutableListOf<String>()

        favoriteMixes.forEach { mix ->
            mix.backgroundImage?.takeIf { it.isNotBlank() }?.let { backgroundImages.add(it) }
            mix.dj?.thumbnail?.takeIf { it.isNotBlank() }?.let { djThumbnails.add(it) }
        }

        return ImageLists(backgroundImages, djThumbnails)
    }
}
