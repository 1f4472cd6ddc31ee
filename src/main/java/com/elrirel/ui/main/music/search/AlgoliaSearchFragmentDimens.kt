/*
 * Converts between pixels and dp using the system display density and truncates the result, so at
 * density 2, 100.px is 200.
 */
package com.elrirel.ui.main.music.search

import android.content.res.Resources

val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
