/*
 * Acts as a provider that builds one view model per call, chosen by the index fixed at
 * construction. Indexes 0 through 33 each map to one class, and get constructs a new instance
 * every time. Dependencies come from the providers and modules of component, except that several
 * branches read the music and Pixabay lists, and index 3 its context, from holder.component. Every
 * branch that reads the application context first passes it, or an Application derived from it, to
 * B0.c_2.r. Indexes 5 and 6 also start state flows in the new view model's scope before returning
 * it.
 */
package app.di

import H3.y_2

import Ne.G_2

import Qe.q0_2
import Qe.t0_2
import kotlinx.coroutines.flow.SharingStarted
import android.app.Application

import androidx.lifecycle.i0_2

import app.suspend.BackgroundContentRepo
import app.remoteconfig.FreeFeatureFlow
import app.remoteconfig.PurchaseConfig
import app.remoteconfig.RemoteConfigHolder
import colors.ColorsDaoQuery
import common.ConnectivityMonitor
import app.data.sync.ColorsPrefetchCoroutine
import content.ContentRepo
import content.ContentRepoRefresh
import dispatchers.DispatcherProviders
import resource.FileLoadListener
import fonts.AssetFontLoader
import media.MediaStoreLoader
import music.MusicPlayerEvents
import music.MusicTrackList
import app.permission.NotificationClickHolder
import offers.OffersClock
import caltalia.paywall.PaywallMapper
import pexels.PexelsRepository
import pixabay.PixabayMusicList
import pixabayquery.PixabayQuery
import presets.PresetProvider
import projects.ProjectsRepoImpl
import rating.RateUsTrigger
import restore.PurchaseRestorer
import tracks.TrackListQuery
import tutorial.TutorialPrefs
import unsplash.PhotoSearchRepository

import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.apphudbuy.ConsentVM
import com.garlero.apphudbuy.FreeDownloadVM
import com.garlero.apphudbuy.rateus.RateUsVM
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM
import com.garlero.choosemedia.ChooseMediaVM
import com.garlero.choosemedia.ui.MediaDownloadVm
import com.garlero.choosemedia.ui.SelectMediaVM
import com.garlero.choosesticker.StickerChooseViewModel
import com.garlero.gallerycompose.GalleryVM
import com.garlero.imagecrop.nav.CropImgVM
import com.garlero.images.pexels.PexelsImagesVm
import com.garlero.images.pexels.PexelsVideoVm
import com.garlero.images.unsplash.UnsplashVm
import com.garlero.music.ui.ChooseTrackVM
import com.garlero.music.ui.PlaySateVM
import com.garlero.music.ui.TrackListVM
import com.garlero.music.ui.compose.SelectMusicVM
import com.garlero.music.ui.player.MusicPlayerVM
import com.garlero.sidebyside.onesignal.NotificationActionVM
import com.garlero.sidebyside.ui.editor.EditorScreenViewModel
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import com.garlero.staticsticker.StickerVM
import com.garlero.staticsticker.ui.SelectStickerVM
import com.garlero.textedit.TextEditVM
import com.ixnerex.backgrounds.ui.BackgroundVm
import com.ixnerex.commonandroid.FetchImagesViewModel
import com.ixnerex.fontly.ColorsVM
import com.ixnerex.fontly.FontsVM
import com.ixnerex.fontly.data.db.colors.ColorsDB_Impl
import com.ixnerex.onboarding.TutorialViewModel

import app.collections.z_2
import Q1.b

/**
 * component and holder.component are separate sources: a provider replaced on one is not seen by
 * branches that read the other.
 */
class ViewModelSupplier(val component: AppModules, val holder: ViewModelComponentImpl, val index : Int) : oe.a_2<Any> {

    // Builds the view model registered under [index].
    override fun get(): Any {
        // Start policy shared by the state flows set up below.
        val started: SharingStarted = t0_2.a
        // Nothing is cached here, so two calls with the same index return distinct view models; an
        // index outside 0 to 33 throws AssertionError carrying that index.
        return when (index) {
            3 -> { // com.garlero.choosemedia.ChooseMediaVM
                // Only this branch takes the context from holder.component; every other context
                // branch reads component.
                val context = holder.component.applicationContextModule.r
                B0.c_2.r(context)
                ChooseMediaVM(MediaStoreLoader(context))
            }
            1 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                // Indexes 1, 14, 29 and 4 also receive a dispatcher built from component's
                // dispatcher module through DispatcherProviders.
                BackgroundVm(context, component.backgroundContentRepoProvider.get() as BackgroundContentRepo, DispatcherProviders.provideDispatcher(component.dispatcherModule))
            }
            19 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                PexelsVideoVm(context, component.pexelsRepositoryProvider.get() as PexelsRepository)
            }
            14 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                MediaDownloadVm(context, component.assetFontLoaderProvider.get() as AssetFontLoader, DispatcherProviders.provideDispatcher(component.dispatcherModule))
            }
            28 -> {
                // The sticker source comes from AppModules.stickerSource, the same helper index 17
                // uses for OddyEditorVM.
                StickerChooseViewModel(AppModules.stickerSource(component))
            }
            10 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                FontsVM(context, component.colorsPrefetchProvider.get() as ColorsPrefetchCoroutine)
            }
            12 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                GalleryVM(context)
            }
            15 -> {
                // Indexes 15, 17, 9, 13, 6, 11 and 22 convert the context into an Application
                // through com.bumptech.glide.c_2.A before using it.
                val app: Application = com.bumptech.glide.c_2.A(component.applicationContextModule.r)
                B0.c_2.r(app)
                MusicPlayerVM(app, component.musicPlayerEventsProvider.get() as MusicPlayerEvents)
            }
            20 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                PlaySateVM(context)
            }
            24 -> {
                // This is the gallerycompose SelectMediaVM; index 23 builds the unrelated
                // choosemedia.ui class of the same name.
                com.garlero.gallerycompose.SelectMediaVM()
            }
            32 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                // The view model is built first; then the tutorial data store is obtained from
                // TutorialPrefs' delegate for properties[0] and b() is called on it. The result of
                // b() is dropped, and t is what the branch returns.
                val t = TutorialViewModel()
                (TutorialPrefs.dataStoreDelegate.a(context, TutorialPrefs.properties[0]) as Q1.i<*>).b()
                t
            }
            33 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                UnsplashVm(context, component.photoSearchRepositoryProvider.get() as PhotoSearchRepository)
            }
            23 -> {
                SelectMediaVM()
            }
            25 -> {
                SelectMusicVM()
            }
            26 -> {
                SelectStickerVM()
            }
            27 -> {
                ShareLogoVM()
            }
            2 -> {
                BuyNowRequestPremiumContentVM()
            }
            7 -> {
                CropImgVM()
            }
            17 -> {
                val app: Application = com.bumptech.glide.c_2.A(component.applicationContextModule.r)
                B0.c_2.r(app)
                // Thirteen positional arguments, several of the same type. Swapping the background
                // and logo FileLoadListener providers, for example, would still compile but
                // exchange their roles.
                OddyEditorVM(
                    app,
                    component.imageLoaderProvider.get() as coil.ImageLoader,
                    component.musicPlayerEventsProvider.get() as MusicPlayerEvents,
                    component.projectsRepoProvider.get() as ProjectsRepoImpl,
                    TrackListQuery(holder.component.musicTrackListProvider.get() as MusicTrackList, 2),
                    component.backgroundFileLoadListenerProvider.get() as FileLoadListener,
                    component.logoLoadListenerProvider.get() as FileLoadListener,
                    component.presetsProvider.get() as PresetProvider,
                    AppModules.stickerSource(component),
                    component.purchaseConfigProvider.get() as PurchaseConfig,
                    component.connectivityProvider.get() as ConnectivityMonitor,
                    component.rateUsTriggerProvider.get() as RateUsTrigger,
                    component.offersClockProvider.get() as OffersClock,
                )
            }
            29 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                StickerVM(context, component.offersClockProvider.get() as OffersClock, DispatcherProviders.provideDispatcher(component.dispatcherModule))
            }
            30 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                TextEditVM(context, component.logoLoadListenerProvider.get() as FileLoadListener)
            }
            9 -> {
                val app: Application = com.bumptech.glide.c_2.A(component.applicationContextModule.r)
                B0.c_2.r(app)
                FetchImagesViewModel(app)
            }
            31 -> {
                // The full track list gets argument 3, and the two Pixabay queries differ only in
                // their second argument, 2 then 0, so their order in the call decides which
                // parameter each fills.
                val fullMusicTrackList = holder.component.musicTrackListProvider.get() as MusicTrackList
                TrackListVM(
                    TrackListQuery(fullMusicTrackList, 3),
                    PixabayQuery(holder.component.pixabayMusicListProvider.get() as PixabayMusicList, 2),
                    PixabayQuery(holder.component.pixabayMusicListProvider.get() as PixabayMusicList, 0),
                )
            }
            16 -> {
                NotificationActionVM(component.notificationClickHolderProvider.get() as NotificationClickHolder)
            }
            4 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                // Three track-list queries (1, 4, 0) and one Pixabay query (1) are each built from
                // a separate provider get call, in this positional order.
                ChooseTrackVM(
                    context,
                    component.musicPlayerEventsProvider.get() as MusicPlayerEvents,
                    TrackListQuery(holder.component.musicTrackListProvider.get() as MusicTrackList, 1),
                    TrackListQuery(holder.component.musicTrackListProvider.get() as MusicTrackList, 4),
                    TrackListQuery(holder.component.musicTrackListProvider.get() as MusicTrackList, 0),
                    PixabayQuery(holder.component.pixabayMusicListProvider.get() as PixabayMusicList, 1),
                    DispatcherProviders.provideDispatcher(component.dispatcherModule),
                )
            }
            13 -> {
                val app: Application = com.bumptech.glide.c_2.A(component.applicationContextModule.r)
                B0.c_2.r(app)
                LogoChooseVM(app)
            }
            0 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                // Needs four inputs: the context, the remote config holder, the purchase restorer
                // and the paywall mapper, all from component.
                CaltaliaBillingViewModel(context, component.remoteConfigHolderProvider.get() as RemoteConfigHolder, component.purchaseRestorerProvider.get() as PurchaseRestorer, component.paywallMapperProvider.get() as PaywallMapper)
            }
            21 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                ProjectsVM(context, component.projectsRepoProvider.get() as ProjectsRepoImpl)
            }
            18 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                PexelsImagesVm(context, component.pexelsRepositoryProvider.get() as PexelsRepository)
            }
            5 -> {
                val context = component.applicationContextModule.r
                B0.c_2.r(context)
                // The colors branch needs both the content repository and the Application taken
                // from the context.
                val contentRepo = component.contentRepoProvider.get() as ContentRepo
                val app = context.applicationContext as Application
                val vm = ColorsVM(app)
                // G_2.y is handed the repository's own scope rather than the view model's, with a
                // ContentRepoRefresh over the repository.
                G_2.y(contentRepo.scope, null, null, ContentRepoRefresh(contentRepo, null), 3)
                val colorsDao = contentRepo.colorsDao
                // y_2.h receives the SQL text and an argument count of 0; the table array built
                // next names ColorEntity, the table that SQL reads.
                val query = y_2.h(0, "SELECT * FROM ColorEntity")
                val tables = arrayOf("ColorEntity")
                val colorsQuery = ColorsDaoQuery(colorsDao, query, 0)
                // H3.g_2.a turns the DAO query into a flow over ColorsDB_Impl; q0_2.x then shares
                // it in the view model's scope with the common start policy and z_2.g as initial
                // value.
                q0_2.x(H3.g_2.a(colorsDao.database as ColorsDB_Impl, false, tables, colorsQuery), i0_2.l(vm), started, z_2.g)
                vm
            }
            6 -> {
                val app: Application = com.bumptech.glide.c_2.A(component.applicationContextModule.r)
                B0.c_2.r(app)
                component.freeFeatureFlowProvider.get() as FreeFeatureFlow
                val vm = ConsentVM(app)
                val initial = false
                // A state flow starting at false is shared in ConsentVM's scope, also with false
                // as its initial value.
                q0_2.x(q0_2.c(initial), i0_2.l(vm), started, initial)
                vm
            }
            8 -> {
                // i is the background FileLoadListener and u a track-list query with second
                // argument 2, the same pair index 17 passes to OddyEditorVM.
                val i = component.backgroundFileLoadListenerProvider.get() as FileLoadListener
                val u = TrackListQuery(holder.component.musicTrackListProvider.get() as MusicTrackList, 2)
                EditorScreenViewModel(i, u,
                 component.rateUsTriggerProvider.get() as RateUsTrigger,
                )
            }
            11 -> {
                val app: Application = com.bumptech.glide.c_2.A(component.applicationContextModule.r)
                B0.c_2.r(app)
                // FreeDownloadVM gets the same FreeFeatureFlow provider that index 6 reads.
                FreeDownloadVM(app, component.freeFeatureFlowProvider.get() as FreeFeatureFlow, )
            }
            22 -> {
                val app: Application = com.bumptech.glide.c_2.A(component.applicationContextModule.r)
                B0.c_2.r(app)
                // RateUsVM gets the same RateUsTrigger provider that indexes 8 and 17 read.
                RateUsVM(app, component.rateUsTriggerProvider.get() as RateUsTrigger)
            }
            else -> throw AssertionError(index)
        }
    }
}
