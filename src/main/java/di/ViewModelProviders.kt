/*
 * Each provider field is a ViewModelSupplier over the same component and holder, and the fields
 * differ only by their index. The number passed to provider therefore alone decides which view
 * model a field yields, not the field's name. All 34 suppliers share the one holder built when
 * this object is created.
 */
package di

import app.di.ServiceKey
import app.di.ViewModelSupplier
import inject.InstanceProvider

/**
 * The view model component: one provider per view model, each building a new instance through
 * [ViewModelSupplier] under the index of its class (alphabetical by simple name).
 */
class ViewModelProviders(val serviceKey: ServiceKey, val builder: ComponentBuilder) : be.f_2 {
    /**
     * Declared above the provider fields because property initializers run top to bottom; a
     * provider created before these two were set would capture null.
     */
    private val component = serviceKey.component
    /**
     * build() runs once per instance, so every provider works on the same component object.
     */
    private val holder = builder.build()

    /**
     * A new supplier is made for each call; the fields store them, so each index is wrapped once.
     */
    private fun provider(index: Int): InstanceProvider<Any> = ViewModelSupplier(component, holder, index)

    val caltaliaBillingViewModelProvider = provider(0)
    val backgroundVmProvider = provider(1)
    val buyNowRequestPremiumContentVMProvider = provider(2)
    val chooseMediaVMProvider = provider(3)
    val chooseTrackVMProvider = provider(4)
    val colorsVMProvider = provider(5)
    val consentVMProvider = provider(6)
    val cropImgVMProvider = provider(7)
    val editorScreenViewModelProvider = provider(8)
    val fetchImagesViewModelProvider = provider(9)
    val fontsVMProvider = provider(10)
    val freeDownloadVMProvider = provider(11)
    val galleryVMProvider = provider(12)
    val logoChooseVMProvider = provider(13)
    val mediaDownloadVmProvider = provider(14)
    val musicPlayerVMProvider = provider(15)
    val notificationActionVMProvider = provider(16)
    val oddyEditorVMProvider = provider(17)
    val pexelsImagesVmProvider = provider(18)
    val pexelsVideoVmProvider = provider(19)
    val playSateVMProvider = provider(20)
    val projectsVMProvider = provider(21)
    val rateUsVMProvider = provider(22)
    val selectMediaVMProvider = provider(23)
    val gallerySelectMediaVMProvider = provider(24)
    val selectMusicVMProvider = provider(25)
    val selectStickerVMProvider = provider(26)
    val shareLogoVMProvider = provider(27)
    val stickerChooseViewModelProvider = provider(28)
    val stickerVMProvider = provider(29)
    val textEditVMProvider = provider(30)
    val trackListVMProvider = provider(31)
    val tutorialViewModelProvider = provider(32)
    val unsplashVmProvider = provider(33)
}
