/*
 * Plain event object carrying one boolean, isClosed, and nothing else.
 */
package com.elrirel.ui.organize_favorites.event

class CreateDialogCloseEvent(val isClosed: Boolean)
