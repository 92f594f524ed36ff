/*
 * Declares an Android view model that adds nothing beyond holding the Application.
 */
package com.garlero.apphudbuy

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ConsentVM(application: Application) : AndroidViewModel(application)
