/*
 * Creates view model instances in one of three ways, chosen by kind, when c is called with a class
 * and creation extras. Kind 0 builds a component from a factory source and fills a 34-entry map
 * keyed by class name. It takes the instance from that map or from a creation callback in the
 * extras, then attaches a closeable to it. Kind 1 passes the extras and an activity's component to
 * ce.d_2. Any other kind searches an array of initializers for the requested class. The
 * constructors fix kind and data once, so a factory object takes the same branch on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import C2.l0_2
import Ee.x_2
import android.content.Context
import androidx.lifecycle.i0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.s0_2
import app.di.FactorySource as S1_2
import d8.j0_2
import d8.t_2
import di.ComponentBuilder
import app.di.ServiceKey
import di.ViewModelProviders
import g2.a
import java.io.Closeable
import java.util.Arrays

class ViewModelFactory : s0_2 {
    /**
     * data must match kind: a factory source for 0, an activity for 1, and an initializer array
     * for any other value. A mismatch fails only later, when c casts it.
     */
    constructor(data: Any, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * Fixes kind at 2, so every call of c takes the initializer search.
     */
    constructor(initializers: Array<androidx.lifecycle.viewmodel.ViewModelInitializer<*>>) {
        this.kind = 2
        this.data = initializers
    }

    val kind: Int

    val data: Any

    @Suppress("UNCHECKED_CAST")
    override fun <T : q0_2> c(
        modelClass: Class<T>,
        extras: androidx.lifecycle.viewmodel.CreationExtras,
    ): T {
        val result: q0_2 = when (kind) {
            0 -> {
                // componentManager is taken before the instance exists and is used only by the
                // closeable attached at the end.
                val componentManager = be.i()
                val source = this.data as S1_2
                i0_2.e(extras)
                val component = ViewModelProviders(
                    source.r as ServiceKey,
                    source.y as ComponentBuilder,
                )
                val providers = com.facebook.imagepipeline.nativecode.c_2.I(
                    be.f_2::class.java,
                    component
                ) as be.f_2 as ViewModelProviders
                // 34 here matches the count of q calls below, one per class name.
                t_2.d(34, "expectedSize")
                val b = l0_2(34)
                b.q("com.garlero.apphudbuy.CaltaliaBillingViewModel", providers.caltaliaBillingViewModelProvider)
                b.q("com.ixnerex.backgrounds.ui.BackgroundVm", providers.backgroundVmProvider)
                b.q("com.garlero.apphudbuy.BuyNowRequestPremiumContentVM", providers.buyNowRequestPremiumContentVMProvider)
                b.q("com.garlero.choosemedia.ChooseMediaVM", providers.chooseMediaVMProvider)
                b.q("com.garlero.music.ui.ChooseTrackVM", providers.chooseTrackVMProvider)
                b.q("com.ixnerex.fontly.ColorsVM", providers.colorsVMProvider)
                b.q("com.garlero.apphudbuy.ConsentVM", providers.consentVMProvider)
                b.q("com.garlero.imagecrop.nav.CropImgVM", providers.cropImgVMProvider)
                b.q("com.garlero.sidebyside.ui.editor.EditorScreenViewModel", providers.editorScreenViewModelProvider)
                b.q("com.ixnerex.commonandroid.FetchImagesViewModel", providers.fetchImagesViewModelProvider)
                b.q("com.ixnerex.fontly.FontsVM", providers.fontsVMProvider)
                b.q("com.garlero.apphudbuy.FreeDownloadVM", providers.freeDownloadVMProvider)
                b.q("com.garlero.gallerycompose.GalleryVM", providers.galleryVMProvider)
                b.q("com.garlero.chooselogo.LogoChooseVM", providers.logoChooseVMProvider)
                b.q("com.garlero.choosemedia.ui.MediaDownloadVm", providers.mediaDownloadVmProvider)
                b.q("com.garlero.music.ui.player.MusicPlayerVM", providers.musicPlayerVMProvider)
                b.q(
                    "com.garlero.sidebyside.onesignal.NotificationActionVM",
                    providers.notificationActionVMProvider
                )
                b.q("com.garlero.sidebyside.ui.editor.OddyEditorVM", providers.oddyEditorVMProvider)
                b.q("com.garlero.images.pexels.PexelsImagesVm", providers.pexelsImagesVmProvider)
                b.q("com.garlero.images.pexels.PexelsVideoVm", providers.pexelsVideoVmProvider)
                b.q("com.garlero.music.ui.PlaySateVM", providers.playSateVMProvider)
                b.q("com.garlero.sidebyside.ui.projectlist.ProjectsVM", providers.projectsVMProvider)
                b.q("com.garlero.apphudbuy.rateus.RateUsVM", providers.rateUsVMProvider)
                b.q("com.garlero.choosemedia.ui.SelectMediaVM", providers.selectMediaVMProvider)
                b.q("com.garlero.gallerycompose.SelectMediaVM", providers.gallerySelectMediaVMProvider)
                b.q("com.garlero.music.ui.compose.SelectMusicVM", providers.selectMusicVMProvider)
                b.q("com.garlero.staticsticker.ui.SelectStickerVM", providers.selectStickerVMProvider)
                b.q("com.garlero.chooselogo.compose.ShareLogoVM", providers.shareLogoVMProvider)
                b.q("com.garlero.choosesticker.StickerChooseViewModel", providers.stickerChooseViewModelProvider)
                b.q("com.garlero.staticsticker.StickerVM", providers.stickerVMProvider)
                b.q("com.garlero.textedit.TextEditVM", providers.textEditVMProvider)
                b.q("com.garlero.music.ui.TrackListVM", providers.trackListVMProvider)
                b.q("com.ixnerex.onboarding.TutorialViewModel", providers.tutorialViewModelProvider)
                b.q("com.garlero.images.unsplash.UnsplashVm", providers.unsplashVmProvider)
                // The map is keyed by fully qualified class name, so the lookup succeeds only when
                // modelClass.name equals one of the strings above exactly. Classes with the same
                // simple name in different packages, such as the two SelectMediaVM entries, get
                // separate slots.
                val assistedFactories = b.e()
                val assisted = assistedFactories.get(modelClass.name) as oe.a_2<*>?
                val creationCallback = extras.a(be.g_2.CREATION_CALLBACK_KEY) as ((Any?) -> Any?)?
                com.facebook.imagepipeline.nativecode.c_2.I(
                    be.f_2::class.java,
                    component
                ) as be.f_2

                // A second lookup by the same name, in j0_2.E, decides which branch below applies.
                val HiltViewModelMap = j0_2.E.get(modelClass.name)
                val viewModel: q0_2
                // On a miss in j0_2.E, no callback may be present and the map above must hold the
                // class, whose get() supplies the instance. Example: a listed class absent from
                // j0_2.E, with no callback in extras, takes this path.
                if (HiltViewModelMap == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (assisted == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.name + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = assisted.get() as q0_2
                } else {
                    if (assisted != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    viewModel = creationCallback.invoke(HiltViewModelMap) as q0_2
                }

                // componentManager.a() runs when this closeable is closed, which ties it to this
                // one instance.
                val closeable = Closeable { componentManager.a() }

                // Closed right away when the view model is already cleared, else kept for later
                // (addCloseable registers it under the view model's lock).
                viewModel.addCloseable(closeable)
                viewModel
            }
            1 -> {
                // holder carries the extras into ce.d_2, whose return value is this branch's
                // result.
                val holder = K1.c_2()
                holder.g = extras
                // data must be an androidx.activity.ComponentActivity here, or the cast throws ClassCastException.
                val context: Context = this.data as androidx.activity.ComponentActivity
                // Only the activity's application context is used to reach the component.
                val component = (com.facebook.imagepipeline.nativecode.c_2.I(
                    ce.c_2::class.java,
                    com.bumptech.glide.c_2.A(context.applicationContext)
                ) as ce.c_2 as ServiceKey).component
                val componentBuilder = ComponentBuilder(component)
                ce.d_2(componentBuilder, holder)
            }
            else -> {
                // key is derived from modelClass and compared with each initializer's a field.
                val key = x_2.a(modelClass)
                val initializers = this.data as Array<androidx.lifecycle.viewmodel.ViewModelInitializer<*>>
                val copied = Arrays.copyOf(initializers, initializers.size)
                var found: androidx.lifecycle.viewmodel.ViewModelInitializer<*>? = null
                // The first initializer whose a equals key wins, and later duplicates for the same
                // class are never reached. Example: with initializers for A, B, B, a request for B
                // picks the second entry.
                for (initializer in copied) {
                    if (initializer.a == key) {
                        found = initializer
                        break
                    }
                }
                var viewModel: q0_2? = null
                if (found != null) {
                    viewModel = found.initializer.invoke(extras) as q0_2?
                }
                // A missing initializer and one that returns null both end in this exception, with
                // a message built from key.
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class " + k7.e_2.v(key))
                }
                viewModel
            }
        }
        // The cast to T is unchecked because T is erased, so the instance is not checked against
        // modelClass here.
        return result as T
    }
}
