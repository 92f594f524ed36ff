package app.gallery;

import app.sidebyside.ui.UiHelpers;

public abstract class GallerySettingsStore {
    public static final P1.b_2 gallerySettingsDataStore;
    public static final Ke.e_2[] gallerySettingsDataStoreProperty;

    static {
        Ee.p_2 propertyReference =
                new Ee.p_2(GallerySettingsStore.class, "gallerySettingsDataStore",
                        "getGallerySettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        Ee.x_2.a.getClass();
        gallerySettingsDataStoreProperty = new Ke.e_2[]{propertyReference};
        // Created once at class load under the name "gallery_settings". Every caller shares this
        // single instance.
        gallerySettingsDataStore = UiHelpers.createDataStore("gallery_settings", null, 14);
    }
}
