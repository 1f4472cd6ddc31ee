/*
 * Stand-in for androidx.renderscript (the RenderScript support library): it only ever shipped with
 * the build tools, never on Maven Central. Delegates to the framework android.renderscript API, which
 * has the same shape. Only the members the app uses.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private final android.renderscript.ScriptIntrinsicBlur script;

    private ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur script) {
        this.script = script;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur.create(rs.rs, e.element));
    }

    /** Blur radius, 0 &lt; radius &lt;= 25. */
    public void setRadius(float radius) {
        script.setRadius(radius);
    }

    public void setInput(Allocation input) {
        script.setInput(input.allocation);
    }

    public void forEach(Allocation output) {
        script.forEach(output.allocation);
    }

    public void destroy() {
        script.destroy();
    }
}
