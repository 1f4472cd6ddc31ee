/*
 * A Picasso transformation that draws a translucent dark-grey band over the bottom fifth of a
 * bitmap, for example rows 400 to 500 of a 500-pixel-high image. When the flag is false the bitmap
 * passes through unchanged.
 */
package com.elrirel.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.squareup.picasso.Transformation

class BottomStripeTransformation(
    private val isBottomBackground: Boolean = true
) : Transformation {

    override fun transform(source: Bitmap?): Bitmap {
        // A null source yields a blank 1x1 bitmap instead of failing.
        source ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        if (!isBottomBackground) return source

        // The source may be immutable, so a mutable ARGB_8888 copy is made for the Canvas to draw
        // on.
        val output = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)

        val paint = Paint().apply {
            color = Color.DKGRAY
            // 204 of 255, about 80% opacity.
            alpha = 204
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        }

        // Stripe covers the bottom fifth of the image
        val top = 0.8f * output.height

        canvas.drawRect(
            0f,
            top,
            output.width.toFloat(),
            output.height.toFloat(),
            paint
        )

        // Picasso expects the source to be recycled when a different bitmap is returned; it is
        // recycled only after the copy is made.
        source.recycle()
        return output
    }

    /**
     * The flag is part of the key, so striped and plain versions of the same image are cached
     * separately.
     */
    override fun key(): String =
        "BottomStripeTransformation$isBottomBackground"
}
