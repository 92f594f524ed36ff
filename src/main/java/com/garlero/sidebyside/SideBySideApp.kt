package com.garlero.sidebyside

import android.app.Application

/**
 * The application named in the manifest.
 */
class SideBySideApp : Application()
