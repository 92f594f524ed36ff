/*
 * Declares a view model that holds no state and has no behavior.
 */
package com.garlero.gallerycompose

import androidx.lifecycle.ViewModel

class SelectMediaVM():ViewModel() {
}
