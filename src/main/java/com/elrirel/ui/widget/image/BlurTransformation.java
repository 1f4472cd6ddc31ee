/*
 * Picasso transformation that blurs a bitmap with RenderScript's intrinsic blur and can then
 * darken it. The constructor clamps the radius. transform copies the source, blurs the copy, frees
 * the RenderScript objects, then recycles the source and returns the copy. When the device ABI
 * check fails, or the copy or Context is unavailable, the source is returned untouched. key()
 * includes radius and darken, so Picasso caches each setting separately.
 */
package com.elrirel.ui.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Build;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BlurTransformation implements Transformation {

    protected static final int MAX_RADIUS = 25;
    protected static final int MIN_RADIUS = 1;

    private static final boolean DEFAULT_DARKEN = false;


    /**
     * Held weakly so the transformation does not keep a Context alive; once it is collected,
     * transform returns the source unblurred.
     */
    protected final WeakReference<Context> context;
    protected final int radius;
    private boolean darken;

    public BlurTransformation(Context context, int radius) {
        this(context, radius, DEFAULT_DARKEN);
    }

    public BlurTransformation(final Context context, final int radius, boolean darken) {
        this.context = new WeakReference<>(context);
        // Clamps to 1..25, the range ScriptIntrinsicBlur accepts, so 40 becomes 25 and 0 becomes
        // 1.
        int safeRadius = radius;
        if (safeRadius < MIN_RADIUS) {
            safeRadius = MIN_RADIUS;
        } else if (safeRadius > MAX_RADIUS) {
            safeRadius = MAX_RADIUS;
        }
        this.radius = safeRadius;
        this.darken = darken;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        if (!isSupported()) {
            Timber.w("renderscript not supported");
            return source;
        }

        Context context = this.context.get();
        // A mutable ARGB_8888 copy is needed because both copyTo and the darkening Canvas write
        // into it.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);

        if (bitmap == null || context == null) {
            Crashlytics.logException(new IllegalStateException(String.format("source %b context %b", bitmap, context)));
            return source;
        }

        // Create a RenderScript instance.
        RenderScript rs = RenderScript.create(context);
        // Create an allocation for the bitmap.
        Allocation blurData = Allocation.createFromBitmap(
                rs,      // The RenderScript context.
                bitmap,  // The source data.
                Allocation.MipmapControl.MIPMAP_NONE, // No mipmapping.
                Allocation.USAGE_SCRIPT               // Will use with a kernel.
        );
        // The blur reads blurData and writes to a separate allocation of the same type, which is
        // then copied back into the bitmap.
        Allocation output = Allocation.createTyped(rs, blurData.getType());


        // U8_4 matches ARGB_8888's four bytes per pixel.
        ScriptIntrinsicBlur intrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        intrinsic.setRadius(this.radius);
        intrinsic.setInput(blurData);
        intrinsic.forEach(output);
        output.copyTo(bitmap);
        intrinsic.destroy();
        output.destroy();
        blurData.destroy();
        rs.destroy();

        if (darken) {
            final Canvas canvas = new Canvas(bitmap);
            final Paint paint = new Paint();
            // Multiplies each colour channel by 0x44/0xFF and adds nothing, so a channel of 200
            // becomes about 53.
            paint.setColorFilter(new LightingColorFilter(0xFF444444, 0x00000000));
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }

        // Only the blurred path recycles the source, because a new bitmap is returned in its
        // place; the early returns hand back the source itself.
        source.recycle();

        return bitmap;
    }

    private boolean isSupported() {
        final List<String> abis = new ArrayList<>();
        // Before Lollipop only the single CPU_ABI is available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            abis.add(Build.CPU_ABI);
        } else {
            for (final String abi : Build.SUPPORTED_ABIS) {
                abis.add(abi);
            }
        }

        // True only when x86, mips or armeabi-v7a is listed.
        return abis.contains("x86") || abis.contains("mips") || abis.contains("armeabi-v7a");
    }

    @Override
    public String key() {
        return "blurred(radius=" + radius + ",darken=" + darken + ")";
    }

}
