package com.ixnerex.backgrounds.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.suspend.BackgroundContentRepo
import okhttp3.OkHttpClient

/**
 * AndroidViewModel needs an Application, so context.applicationContext must be one or the cast
 * throws.
 */
class BackgroundVm(context: Context, val contentRepo: BackgroundContentRepo, okhttp: OkHttpClient) :
    AndroidViewModel(context.applicationContext as Application) {

    // Starts a refresh in the repository and observes the stored categories
    fun observeCategories() = contentRepo.observeCategories()
}
