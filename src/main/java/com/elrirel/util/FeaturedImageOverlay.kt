/*
 * A Picasso transformation that darkens the whole image with a faint black layer. When the flag is
 * false the bitmap passes through unchanged.
 */
package com.elrirel.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.squareup.picasso.Transformation

class FeaturedImageOverlay(
    private val isBottomBackground: Boolean = true
) : Transformation {

    override fun transform(source: Bitmap?): Bitmap {

        if (!isBottomBackground) {
            // Unlike BottomStripeTransformation, a null source is not handled here and throws.
            return source!!
        }

        // Copy source because Picasso requires new bitmap
        val output = source!!.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)

        val paint = Paint().apply {
            color = Color.parseColor("#000000")
            alpha = 24                      // about 9% opacity
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        }

        // Overlay full image height
        canvas.drawRect(
            0f,
            0f,
            output.width.toFloat(),
            output.height.toFloat(),
            paint
        )

        // The source is recycled because a new bitmap is returned in its place.
        source.recycle()
        return output
    }

    override fun key(): String {
        return "FeaturedImageOverlay$isBottomBackground"
    }
}
