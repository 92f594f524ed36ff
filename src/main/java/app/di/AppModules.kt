/*
 * Builds the app's singletons in two ways. Providers with a number ask ComponentProvider, given
 * this graph and that number, for their instance; the others construct theirs here from other
 * providers and the application context. Either way a provider makes its instance on the first
 * get() and returns that same instance afterwards. Creating a provider runs nothing, so property
 * order does not fix creation order; dependencies are pulled in when they are first read. The logo
 * and sticker load listeners share one instance, and so do the two companion accessors for the
 * font files repository.
 */
package app.di

import android.content.Context
import app.caltalia.CaltaliaProductsReceiver
import app.data.sync.ColorsRepository
import app.data.sync.FontsContentRepoImpl
import app.editor2.ContextHolder
import app.fonts2.FontsRepository
import app.music.repository.AppleMusicRepository
import app.music.repository.MusicRepoImpl
import app.music.repository.SongFileCache
import app.permission.NotificationClickHolder
import app.remoteconfig.AppleApiTokenProvider
import app.remoteconfig.FreeFeatureFlow
import app.remoteconfig.PurchaseConfig
import app.remoteconfig.RemoteConfigHolder
import app.sticker2.StickerRepository
import backgroundsrepo.BackgroundContentRepoImpl
import caltalia.paywall.PaywallMapper
import common.ConnectivityMonitor
import di.ComponentBuilder
import dispatchers.DispatcherProviders
import googlecontext.GoogleContextImpl
import googleservice.GoogleImpl
import inject.InstanceProvider
import pexels.PexelsRepository
import pexelsapi.PexelsApi
import presets.PresetProvider
import projects.ProjectsRepoImpl
import rating.RateUsTrigger
import remoteconfig.FontlyAdsConfig
import remoteconfig.FontlyBillingConfig
import resource.FileLoadListener
import unsplash.PhotoSearchRepository
import unsplash.api.ApiService
import coil.ImageLoader

/**
 * The app's object graph (the singleton component). SideBySideApp creates it once; every binding
 * is built on first use by [ComponentProvider] under its id and then kept for the life of the
 * process. View models come from [ViewModelSupplier] through [viewModelFactory].
 */
class AppModules(val applicationContextModule: ApplicationContextModule) {

    /**
     * Keeps only the application context of whatever context is passed, so the graph holds no
     * activity.
     */
    constructor(context: Context) : this(ApplicationContextModule(context.applicationContext))

    /** The app's shared HTTP client binding. */
    val dispatcherModule = DispatcherProviders.Module()

    /**
     * The default lazy is synchronized. Threads that read the value at the same time still wait
     * for a single ComponentProvider lookup.
     */
    private fun <T> single(id: Int): InstanceProvider<T> = object : InstanceProvider<T> {
        private val value by lazy { ComponentProvider<T>(this@AppModules, id).get() }

        override fun get(): T = value
    }

    /**
     * Same once-only rule for bindings built here. If create throws, the value stays unset, and
     * the next get() runs create again.
     */
    private fun <T> single(create: () -> T): InstanceProvider<T> = object : InstanceProvider<T> {
        private val value by lazy(create)

        override fun get(): T = value
    }

    /**
     * Each id selects a binding's recipe in ComponentProvider. Two providers of one type with
     * different ids, such as 10 and 11, are separate lazy holders with separate lookups.
     */
    val googleContextImplProvider: InstanceProvider<GoogleContextImpl> = single(1)
    val notificationClickHolderProvider: InstanceProvider<NotificationClickHolder> = single(2)
    val fontlyBillingConfigProvider: InstanceProvider<FontlyBillingConfig> = single(5)
    val garleroRemoteConfigProvider: InstanceProvider<ContentStore> = single(6)
    val remoteConfigImplProvider: InstanceProvider<ContentStore> = single(7)
    val googleImplProvider: InstanceProvider<GoogleImpl> = single(9)
    val backgroundContentRepoProvider: InstanceProvider<BackgroundContentRepoImpl> = single(10)
    val backgroundContentRepoImplProvider: InstanceProvider<BackgroundContentRepoImpl> = single(11)
    val musicPlayerEventsProvider: InstanceProvider<SongFileCache> = single(12)
    val musicTrackListProvider: InstanceProvider<MusicRepoImpl> = single(13)
    val musicRepoImplProvider: InstanceProvider<MusicRepoImpl> = single(14)
    val appleApiTokenProviderProvider: InstanceProvider<AppleApiTokenProvider> = single(15)
    val remoteConfigProvider: InstanceProvider<ContentStore> = single(16)
    val pixabayMusicListProvider: InstanceProvider<AppleMusicRepository> = single(17)
    val appleMusicRepoImplProvider: InstanceProvider<AppleMusicRepository> = single(18)
    val contentRepoProvider: InstanceProvider<ColorsRepository> = single(19)
    val fontlyAdsConfigProvider: InstanceProvider<FontlyAdsConfig> = single(21)
    val stickerLoaderProvider: InstanceProvider<FileLoadListener> = single(22)
    /**
     * A getter, not a new provider: the logo and sticker listeners are the same instance, from id
     * 22.
     */
    val logoLoadListenerProvider: InstanceProvider<FileLoadListener> get() = stickerLoaderProvider
    val imageLoaderProvider: InstanceProvider<ImageLoader> = single(23)
    val rateUsTriggerProvider: InstanceProvider<RateUsTrigger> = single(24)
    val colorsPrefetchProvider: InstanceProvider<FontsContentRepoImpl> = single(25)
    val fontsRepoImplProvider: InstanceProvider<FontsContentRepoImpl> = single(26)
    val assetFontLoaderProvider: InstanceProvider<app.files.AssetFontLoader> = single(27)
    val projectsRepoProvider: InstanceProvider<ProjectsRepoImpl> = single(28)
    val projectsRepoImplProvider: InstanceProvider<ProjectsRepoImpl> = single(29)
    val resourceDrawableLoaderProvider: InstanceProvider<ContextHolder> = single(30)
    val backgroundFileLoadListenerProvider: InstanceProvider<FileLoadListener> = single(31)
    val presetsProvider: InstanceProvider<PresetProvider> = single(32)
    val purchaseConfigProvider: InstanceProvider<PurchaseConfig> = single(33)
    val offersClockProvider: InstanceProvider<StickerRepository> = single(34)
    val stickerContentRepoImplProvider: InstanceProvider<StickerRepository> = single(35)
    val pexelsRepositoryProvider: InstanceProvider<PexelsRepository> = single(36)
    val pexelsApiProvider: InstanceProvider<PexelsApi> = single(37)
    val photoSearchRepositoryProvider: InstanceProvider<PhotoSearchRepository> = single(38)
    val photoApiProvider: InstanceProvider<ApiService> = single(39)

    /**
     * Both of these read the id 7 config store, so they share that one instance.
     */
    val freeFeatureFlowProvider: InstanceProvider<FreeFeatureFlow> = single { FreeFeatureFlow(remoteConfigImplProvider.get()) }
    val remoteConfigHolderProvider: InstanceProvider<RemoteConfigHolder> = single { RemoteConfigHolder(remoteConfigImplProvider.get()) }
    val paywallMapperProvider: InstanceProvider<PaywallMapper> = single { PaywallMapper() }
    /**
     * Context-based bindings get the application context, never an activity.
     */
    val purchaseRestorerProvider: InstanceProvider<CaltaliaProductsReceiver> = single { CaltaliaProductsReceiver(applicationContextModule.context) }
    val connectivityProvider: InstanceProvider<ConnectivityMonitor> = single { ConnectivityMonitor(applicationContextModule.context) }
    /**
     * Private, so other code reaches it through fontSettings or stickerSource. The dispatcher
     * comes from dispatcherModule.
     */
    private val fontsRepositoryProvider: InstanceProvider<FontsRepository> = single {
        FontsRepository(applicationContextModule.context, DispatcherProviders.provideDispatcher(dispatcherModule))
    }

    /** The view model factory of the graph (ViewModelFactory kind 0). */
    val viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory by lazy {
        // Built on first access, after which every caller gets the same factory. ServiceKey and
        // ComponentBuilder are both given this graph.
        app.viewmodel.ViewModelFactory(FactorySource(ServiceKey(this), ComponentBuilder(this)), 0) as androidx.lifecycle.ViewModelProvider.Factory
    }

    /**
     * The store that keeps the editor's view model while the projects screen hands it a project
     * (cleared for each project opened or created).
     */
    val editorViewModelStoreOwner: androidx.lifecycle.ViewModelStoreOwner = object : androidx.lifecycle.ViewModelStoreOwner {
        // One ViewModelStore for the life of the graph, so view models kept here outlive any
        // single screen until the store is cleared.
        override val viewModelStore = androidx.lifecycle.ViewModelStore()
    }

    /**
     * Both accessors return the one instance held by fontsRepositoryProvider.
     */
    companion object {
        /** The font files repository that the fonts content repository downloads through. */
        @JvmStatic
        fun fontSettings(modules: AppModules): FontsRepository = modules.fontsRepositoryProvider.get()

        /** The font files repository that the sticker and editor view models read. */
        @JvmStatic
        fun stickerSource(component: AppModules): FontsRepository = component.fontsRepositoryProvider.get()
    }
}
