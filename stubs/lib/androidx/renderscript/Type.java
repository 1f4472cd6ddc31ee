/*
 * Stand-in for androidx.renderscript (the RenderScript support library): it only ever shipped with
 * the build tools, never on Maven Central. Delegates to the framework android.renderscript API, which
 * has the same shape. Only the members the app uses.
 */
package androidx.renderscript;

public class Type {

    final android.renderscript.Type type;

    Type(android.renderscript.Type type) {
        this.type = type;
    }
}
