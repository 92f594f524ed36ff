/*
 * Builds four shared static values once, at class load. Each wraps a content object together with
 * a fixed integer and false: the first two take their content from PermissionGrantLambda, and the
 * last two take the TEXT and ICON variants of UploadButtonContent.
 */
package app.gallery;

import g0.a_2;

public abstract class GalleryComposables {
    public static final a_2 IMAGE_LAMBDA;
    public static final a_2 VIDEO_LAMBDA;
    public static final a_2 ADD_FROM_DEVICE_LAMBDA;
    public static final a_2 UPLOAD_LAMBDA;

    static {
        Object primary = PermissionGrantLambda.INSTANCE.getNoOpUri();
        IMAGE_LAMBDA = new a_2(1604196481, primary, false);
        Object secondary = PermissionGrantLambda.INSTANCE.getGrantButton();
        VIDEO_LAMBDA = new a_2(-436413181, secondary, false);
        UploadButtonContent text = UploadButtonContent.TEXT;
        ADD_FROM_DEVICE_LAMBDA = new a_2(1661385205, text, false);
        UploadButtonContent icon = UploadButtonContent.ICON;
        UPLOAD_LAMBDA = new a_2(-689610186, icon, false);
    }
}
