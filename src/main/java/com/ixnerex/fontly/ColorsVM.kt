/*
 * Declares an AndroidViewModel with no state or methods of its own.
 */
package com.ixnerex.fontly

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ColorsVM(application: Application) : AndroidViewModel(application)
