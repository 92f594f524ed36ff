package util

/** An OpenGL error (media3's GlUtil.GlException). */
typealias ProcessingError = androidx.media3.common.util.GlUtil.GlException
