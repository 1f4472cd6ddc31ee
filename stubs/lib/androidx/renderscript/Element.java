/*
 * Stand-in for androidx.renderscript (the RenderScript support library): it only ever shipped with
 * the build tools, never on Maven Central. Delegates to the framework android.renderscript API, which
 * has the same shape. Only the members the app uses.
 */
package androidx.renderscript;

public class Element {

    final android.renderscript.Element element;

    private Element(android.renderscript.Element element) {
        this.element = element;
    }

    /** Four unsigned 8-bit channels, the layout of an ARGB_8888 bitmap. */
    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.rs));
    }
}
