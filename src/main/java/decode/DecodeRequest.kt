package decode

import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options

/** What a bitmap decode reads ([source]), with which [options] and EXIF handling. */
class DecodeRequest(
    @JvmField val source: ImageSource,
    @JvmField val options: Options,
    @JvmField val exifPolicy: ExifOrientationPolicy,
)
