package app.gallery;

import U1.f_2;

/**
 * SaveFolderAction writes the folder as a String, and SaveScrollPositionAction writes the position
 * as an Integer.
 */
public abstract class GalleryPreferenceKeys {
    public static final f_2 LAST_USED_FOLDER_KEY = com.facebook.imageutils.c_2.E("last_used_folder");
    public static final f_2 LAST_SCROLL_POSITION_KEY = com.facebook.imageutils.c_2.w("last_scroll_position");
}
