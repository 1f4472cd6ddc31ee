/*
 * A Picasso transformation that darkens an image with a black tint when isBottomBackground is true
 * and returns the source unchanged otherwise.
 */
package com.elrirel.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.squareup.picasso.Transformation

class PlayerImageOverlay(private val isBottomBackground: Boolean = true) : Transformation {

    override fun transform(source: Bitmap?): Bitmap  {
        if (!isBottomBackground) return source!!

        // Copies the image into a mutable ARGB_8888 bitmap so the Canvas can draw onto it.
        val bitmap = source?.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap!!)

        // Create a dark overlay
        val paint = Paint()
        paint.color = Color.parseColor("#000000")
        // An alpha of 50 out of 255 is roughly 20% black, a heavier tint than MixImageOverlay's
        // 24.
        paint.alpha = 50

        paint.style = Paint.Style.FILL
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        // Draw the overlay over the entire bitmap
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)

        // Recycle the original bitmap
       source?.recycle()


        // The source was recycled just above, as Picasso requires when a new bitmap is returned.
        return bitmap
    }

    override fun key(): String {
        // The key includes the flag so the cache tells the two variants apart.
        return "PlayerImageOverlay${isBottomBackground}"
    }
}
