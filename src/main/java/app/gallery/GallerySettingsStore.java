/*
 * Holds the gallery settings DataStore as a Kotlin read-only property delegate created under the
 * name gallery_settings, along with the property reference array that describes it.
 */
package app.gallery;

import app.sidebyside.ui.UiHelpers;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class GallerySettingsStore {
    public static final ReadOnlyProperty gallerySettingsDataStore;
    public static final KProperty[] gallerySettingsDataStoreProperty;

    static {
        // Reflective descriptor of the extension property on Context; the array element is what
        // gets passed as the property argument when the delegate is read.
        PropertyReference1Impl propertyReference =
                new PropertyReference1Impl(GallerySettingsStore.class, "gallerySettingsDataStore",
                        "getGallerySettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        gallerySettingsDataStoreProperty = new KProperty[]{Reflection.property1(propertyReference)};
        gallerySettingsDataStore = UiHelpers.createDataStore("gallery_settings", null, 14);
    }
}
