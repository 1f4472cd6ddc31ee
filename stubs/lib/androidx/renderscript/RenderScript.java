/*
 * Stand-in for androidx.renderscript (the RenderScript support library): it only ever shipped with
 * the build tools, never on Maven Central. Delegates to the framework android.renderscript API, which
 * has the same shape. Only the members the app uses.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    final android.renderscript.RenderScript rs;

    private RenderScript(android.renderscript.RenderScript rs) {
        this.rs = rs;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        rs.destroy();
    }
}
