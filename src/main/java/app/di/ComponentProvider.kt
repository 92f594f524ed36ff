/*
 * Resolves one dependency binding per instance: ComponentProvider holds the shared AppModules
 * graph and a fixed integer id, and get() switches on that id to produce the value. Some ids only
 * forward to another provider held by modules, run ProvidesChecks.checkProvided on its value and
 * return it unchanged. Others build the object directly from the application context, other
 * providers, HTTP clients and databases. Inside a building branch, APIs and DAOs are created and
 * checked first and then passed to the constructor whose result is returned. The class keeps no
 * cache, so every get() call runs its whole branch again.
 */
package app.di

import adapters.ResultAdapterFactory
import androidx.datastore.preferences.core.PreferencesSerializer
import assetfonts.AssetFontLoader
import backgrounds.api.BackgroundsApi
import backgroundsrepo.BackgroundContentRepoImpl
import callbacks.IndexedCallback
import calladapter.SchedulerCallAdapterFactory
import checks.ProvidesChecks
import collections.ListUtils
import com.garlero.music.data.db.MusicDB
import com.garlero.sidebyside.data.db.ProjectsDB
import com.garlero.staticsticker.data.db.StickersContentDB
import com.ixnerex.backgrounds.data.db.BackGroundsDB
import com.ixnerex.fontly.data.db.ContentDB
import com.ixnerex.fontly.data.db.colors.ColorsDB
import connections.ConnectionPoolImpl
import app.data.sync.ColorsApi
import Id.FontsApi
import app.data.sync.ColorsRepository
import app.data.sync.FontsContentRepoImpl
import converters.JsonConverterFactory
import database.Databases
import datastorecore.DataStoreImpl
import datastorecore.MigrationsInitializer
import dispatching.RequestDispatcher
import drawables.ResourceDrawableLoader
import editor.EditorTypeConverter
import app.util.SettingsStore
import execution.ExecutorDefaults
import executors.SingleExecutorScheduler
import filestorage.FileStorage
import filesystem.FileSystems
import fontsettings.FontPrefs
import googlecontext.GoogleContextImpl
import googleservice.GoogleImpl
import app.image.ImageFetcher
import coil.request.CachePolicy
import imagerequest.RequestDefaults
import inject.InstanceProvider
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import ui.lambda.SwitchingLambda
import loaderbuilder.LoaderBuilder
import music.api.ApiHost
import music.api.AppleMusicApi
import music.api.MusicGenreApi
import app.music.repository.AppleMusicRepository
import app.music.repository.MusicRepoImpl
import app.music.repository.SongFileCache
import app.permission.NotificationClickHolder
import pexels.PexelsRepository
import pexelsapi.PexelsApi
import pexelsapi.RetrofitFactory
import unsplash.PhotoSearchRepository
import presets.PresetProvider
import projects.ProjectsRepoImpl
import projects.ProjectsTypeConverter
import protocol.HttpClient
import protocol.HttpClientBuilder
import protocol.HttpProtocol
import rateus.RateUsTrigger
import app.remoteconfig.AppleApiTokenProvider
import remoteconfig.FontlyAdsConfig
import remoteconfig.FontlyBillingConfig
import app.remoteconfig.PurchaseConfig
import restclient.ServiceBuilder
import stickerapi.ApiInterceptor
import network.StickerApi as StickersApi
import app.sticker2.StickerRepository
import unsplash.api.ApiService

// Each provider id builds or fetches one binding of the component.
class ComponentProvider<T>(val modules: AppModules, val providerId: Int) : InstanceProvider<T> {

    /**
     * Returns the binding for providerId. The value of the when is cast to T with no runtime check
     * because T is erased, so pairing an id with the wrong T surfaces only where the caller uses
     * the value, as a ClassCastException. Any id outside 0 to 39 reaches else and throws
     * AssertionError carrying the id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (providerId) {
            // Forwarding pattern: read another provider in modules, check its value and return it
            // as is. Ids 4, 6, 8, 10, 13, 16, 17, 20, 25, 28 and 34 work the same way, each with
            // its own provider field.
            0 -> {
                val google = modules.googleContextImplProvider.get()
                ProvidesChecks.checkProvided(google)
                google
            }

            // Builds a new GoogleContextImpl on each call from the checked application context,
            // while id 0 reads that binding through googleContextImplProvider instead.
            1 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                GoogleContextImpl(context)
            }

            2 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                NotificationClickHolder(context)
            }

            // Ids 3, 7, 9, 24 and 33 construct with no arguments and no checkProvided call.
            3 -> SettingsStore()

            4 -> {
                val billingConfig = modules.fontlyBillingConfigProvider.get()
                ProvidesChecks.checkProvided(billingConfig)
                billingConfig
            }

            // Ids 5 and 21 both wrap the value from garleroRemoteConfigProvider and pass it on
            // without a checkProvided call.
            5 -> FontlyBillingConfig(modules.garleroRemoteConfigProvider.get())

            6 -> {
                val remoteConfig = modules.remoteConfigImplProvider.get()
                ProvidesChecks.checkProvided(remoteConfig)
                remoteConfig
            }

            7 -> RemoteConfigImpl()

            8 -> {
                val google = modules.googleImplProvider.get()
                ProvidesChecks.checkProvided(google)
                google
            }

            9 -> GoogleImpl()

            10 -> {
                val backgroundRepo = modules.backgroundContentRepoImplProvider.get()
                ProvidesChecks.checkProvided(backgroundRepo)
                backgroundRepo
            }

            // Builds a complete HTTP stack, a remote API and a local database, then joins them in
            // one repository. Branch 35 repeats the same steps with a different interceptor
            // argument, API interface and database.
            11 -> {
                val builder = ServiceBuilder()
                // The literal base URL goes through ContentHosts.map first, so the host actually
                // used is whatever that mapping returns.
                builder.baseUrl(app.net.ContentHosts.map("https://content-host.example/"))
                // Each call creates a new single-thread executor here for the scheduler and a
                // second one below for the dispatcher.
                val service = Executors.newSingleThreadExecutor()
                ExecutorDefaults.bufferSize
                val scheduler = SingleExecutorScheduler(service)
                // The scheduler adapter is added before the result adapter, so it sits first in
                // callAdapterFactories. The cast requires that list to be an ArrayList.
                val schedulerAdapter = SchedulerCallAdapterFactory(scheduler, 1)
                (builder.callAdapterFactories as ArrayList<Any>).add(schedulerAdapter)
                val resultAdapter = ResultAdapterFactory()
                (builder.callAdapterFactories as ArrayList<Any>).add(resultAdapter)
                builder.addConverterFactory(JsonConverterFactory.create())
                val clientBuilder = HttpClientBuilder()
                val unit = TimeUnit.SECONDS
                // Connect and read timeouts are each 30 seconds, and with retryEnabled false the
                // client is configured without retries.
                clientBuilder.connectTimeout(30L, unit)
                clientBuilder.readTimeout(30L, unit)
                clientBuilder.retryEnabled = false
                val poolUnit = TimeUnit.MINUTES
                // The pool gets 0 and 5 with minutes as the unit, and it is set on the client
                // builder before the client is created from it.
                val connectionPool = ConnectionPoolImpl(0, 5L, poolUnit)
                clientBuilder.connectionPool = connectionPool
                // The protocol list holds a single entry, HTTP/1.1, so the client is given no
                // other protocol version.
                clientBuilder.protocols(ListUtils.listOfOne(HttpProtocol.HTTP_1_1))
                // The interceptor gets 2 here and 0 in branch 35.
                clientBuilder.addInterceptor(ApiInterceptor(2))
                val dispatcherService = Executors.newSingleThreadExecutor()
                val dispatcher = RequestDispatcher(dispatcherService)
                // prepare() runs before the dispatcher is attached, so the client receives it
                // already prepared.
                dispatcher.prepare()
                clientBuilder.dispatcher = dispatcher
                builder.client = HttpClient(clientBuilder)
                // build() runs only after the client is assigned, so the result uses this client
                // with its timeouts, pool, protocol, interceptor and dispatcher.
                val retrofit = builder.build()
                val backgroundsApi = retrofit.create(BackgroundsApi::class.java)
                ProvidesChecks.checkProvided(backgroundsApi)
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                // Destructive migration is enabled on the builder before build(), so the setting
                // is part of the database returned.
                val dbBuilder = Databases.builder(context, BackGroundsDB::class.java, "backgrounds-content.db")
                dbBuilder.allowDestructiveMigration()
                val db = dbBuilder.build()
                val backgroundsDao = db.backgroundDao()
                ProvidesChecks.checkProvided(backgroundsDao)
                // The repository gets the remote API and the local DAO, both checked above.
                BackgroundContentRepoImpl(backgroundsApi, backgroundsDao)
            }

            12 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                SongFileCache(context)
            }

            13 -> {
                val musicRepo = modules.musicRepoImplProvider.get()
                ProvidesChecks.checkProvided(musicRepo)
                musicRepo
            }

            14 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                // Builds the music database first, then the genre API, and hands both with the
                // context to MusicRepoImpl.
                val dbBuilder = Databases.builder(context, MusicDB::class.java, "music-content.db")
                dbBuilder.allowDestructiveMigration()
                val db = dbBuilder.build()
                val musicDao = db.musicDao
                ProvidesChecks.checkProvided(musicDao)
                // The token provider is taken without a checkProvided call; together with the
                // SIDLY_CONTENT host it is passed to c_2.G to build the API.
                val tokenProvider = modules.appleApiTokenProviderProvider.get()
                val musicApi = android.support.v4.media.session.c_2.G(ApiHost.SIDLY_CONTENT, tokenProvider)
                    .create(MusicGenreApi::class.java)
                ProvidesChecks.checkProvided(musicApi)
                // The same context field is read and checked again for the repository argument.
                val appContext = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(appContext)
                MusicRepoImpl(musicDao, musicApi, appContext)
            }

            // Takes its config from remoteConfigProvider. Id 16 returns the
            // remoteConfigImplProvider value, the same source that id 6 reads.
            15 -> AppleApiTokenProvider(modules.remoteConfigProvider.get())

            16 -> {
                val remoteConfig = modules.remoteConfigImplProvider.get()
                ProvidesChecks.checkProvided(remoteConfig)
                remoteConfig
            }

            17 -> {
                val appleMusicRepo = modules.appleMusicRepoImplProvider.get()
                ProvidesChecks.checkProvided(appleMusicRepo)
                appleMusicRepo
            }

            18 -> {
                AppleMusicRepository.Companion
                val tokenProvider = modules.appleApiTokenProviderProvider.get()
                // Uses the same c_2.G call as branch 14 but with the APPLE_CONTENT host, so both
                // music APIs share the appleApiTokenProviderProvider binding.
                val appleApi = android.support.v4.media.session.c_2.G(ApiHost.APPLE_CONTENT, tokenProvider)
                    .create(AppleMusicApi::class.java)
                ProvidesChecks.checkProvided(appleApi)
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                AppleMusicRepository(appleApi, context)
            }

            19 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                // Same database steps as the other content branches, with ColorsDB stored in its
                // own file.
                val dbBuilder = Databases.builder(context, ColorsDB::class.java, "colors-content.db")
                dbBuilder.allowDestructiveMigration()
                val db = dbBuilder.build()
                val colorsDao = db.colorsDao()
                ProvidesChecks.checkProvided(colorsDao)
                // The API is created through c_2.L from a base URL and a key string, then passed
                // with the DAO to ColorsRepository.
                val colorsApi = com.facebook.imagepipeline.nativecode.c_2.L(
                    "https://colors-host.example/",
                    "YOUR_COLORS_API_KEY"
                ).create(ColorsApi::class.java)
                ProvidesChecks.checkProvided(colorsApi)
                ColorsRepository(colorsDao, colorsApi)
            }

            20 -> {
                val adsConfig = modules.fontlyAdsConfigProvider.get()
                ProvidesChecks.checkProvided(adsConfig)
                adsConfig
            }

            21 -> FontlyAdsConfig(modules.garleroRemoteConfigProvider.get())

            22 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                val loader = modules.imageLoaderProvider.get()
                // Ids 22 and 31 differ only in the boolean passed to ImageFetcher. Both read the
                // same imageLoaderProvider.
                ImageFetcher(context, true, loader)
            }

            23 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                val loaderBuilder = LoaderBuilder(context, 23)
                val cacheMode = CachePolicy.ENABLED
                // The two copyDefault calls pass ENABLED in swapped positions: null then ENABLED
                // here, ENABLED then null below, each with its own final integer argument.
                val defaults = RequestDefaults.copyDefault(loaderBuilder.defaults as RequestDefaults, null, cacheMode, 24575)
                loaderBuilder.defaults = defaults
                // The second copy starts from the first copy's result, not from the builder's
                // original defaults, and replaces it. The value assigned on the line above is
                // therefore only an intermediate step.
                loaderBuilder.defaults = RequestDefaults.copyDefault(defaults, cacheMode, null, 28671)
                // build() reads the final defaults, so both copies must be assigned before this
                // call.
                loaderBuilder.build()
            }

            24 -> RateUsTrigger()

            25 -> {
                val fontsRepo = modules.fontsRepoImplProvider.get()
                ProvidesChecks.checkProvided(fontsRepo)
                fontsRepo
            }

            // Builds the fonts API, the fonts database and the font settings. It then makes sure
            // the shared font preferences data store exists before returning the repository.
            26 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                // As in branch 19, c_2.L gets a base URL and a key string, here for FontsApi.
                val fontsApi = com.facebook.imagepipeline.nativecode.c_2.L(
                    "https://content-host.example/",
                    "YOUR_FONTS_API_KEY"
                ).create(FontsApi::class.java)
                ProvidesChecks.checkProvided(fontsApi)
                val dbContext = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(dbContext)
                val dbBuilder = Databases.builder(dbContext, ContentDB::class.java, "fontly-content.db")
                dbBuilder.allowDestructiveMigration()
                val db = dbBuilder.build()
                val fontsDao = db.fontsDao()
                ProvidesChecks.checkProvided(fontsDao)
                // fontSettings comes from the static AppModules.fontSettings(modules) call rather
                // than from a provider field.
                val fontSettings = AppModules.fontSettings(modules)
                val settingsContext = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(settingsContext)
                val settingsLambda = SwitchingLambda(3)
                FontPrefs.properties
                // The data store lives on the FontPrefs delegate, state shared outside this
                // provider, so every reader of that delegate sees the instance created below.
                val dataStoreDelegate = FontPrefs.dataStoreDelegate
                val property = FontPrefs.properties[0]
                // The font settings data store is created once, under the delegate's lock.
                if (dataStoreDelegate.instance == null) {
                    // Double-checked locking. The outer check skips the lock once an instance
                    // exists, and the inner check under the lock stops two threads that both saw
                    // null from creating two data stores.
                    synchronized(dataStoreDelegate.lock) {
                        if (dataStoreDelegate.instance == null) {
                            // The application context, not the module context itself, feeds both
                            // the path callback and the migration producer.
                            val applicationContext = settingsContext.applicationContext
                            FileStorage.Companion
                            val fileSystem = FileSystems.system
                            val serializer = dataStoreDelegate.serializer as PreferencesSerializer
                            val producePath = IndexedCallback(applicationContext, 13, dataStoreDelegate)
                            // Storage combines the system file system, the delegate's serializer
                            // and the path callback. The cast requires the serializer to be a
                            // PreferencesSerializer.
                            val storage = FileStorage(fileSystem, serializer, producePath)
                            val corruptionHandler = dataStoreDelegate.corruptionHandler
                            val produceMigrations = dataStoreDelegate.produceMigrations
                            // Migrations are produced from the application context, and the cast
                            // requires the result to be a List.
                            val migrations = produceMigrations.invoke(applicationContext) as List<*>
                            val scope = dataStoreDelegate.scope
                            // When the delegate has no corruption handler, a SwitchingLambda(5) is
                            // used in its place.
                            val handler = corruptionHandler ?: SwitchingLambda(5)
                            // All migrations go into one MigrationsInitializer, the only
                            // initializer in the list.
                            val initializers = ListUtils.listOfOne(MigrationsInitializer(migrations, null))
                            dataStoreDelegate.instance = DataStoreImpl(storage, initializers, handler, scope)
                        }
                        // This expression's value is discarded. The repository below is built
                        // without the data store and reaches it only through FontPrefs.
                        dataStoreDelegate.instance!!
                    }
                }
                FontsContentRepoImpl(context, fontsApi, fontsDao, fontSettings, settingsLambda)
            }

            27 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                AssetFontLoader(context)
            }

            28 -> {
                val projectsRepo = modules.projectsRepoImplProvider.get()
                ProvidesChecks.checkProvided(projectsRepo)
                projectsRepo
            }

            29 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                val stickerLoader = modules.stickerLoaderProvider.get()
                val drawableLoader = modules.resourceDrawableLoaderProvider.get()
                // Two type converters are registered on the builder before build(), so the
                // database returned is set up with both.
                val dbBuilder = Databases.builder(context, ProjectsDB::class.java, "prodjcts.db")
                dbBuilder.allowDestructiveMigration()
                // The sticker loader fills the first two EditorTypeConverter parameters and the
                // drawable loader the third.
                val editorConverter = EditorTypeConverter(stickerLoader, stickerLoader, drawableLoader)
                dbBuilder.typeConverters.add(editorConverter)
                val projectsConverter = ProjectsTypeConverter()
                dbBuilder.typeConverters.add(projectsConverter)
                val db = dbBuilder.build()
                val projectsDao = db.projectsDao()
                ProvidesChecks.checkProvided(projectsDao)
                // The repository receives only the DAO. The loaders reach the stored data through
                // the converters registered above.
                ProjectsRepoImpl(projectsDao)
            }

            30 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                ResourceDrawableLoader(context)
            }

            31 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                val loader = modules.imageLoaderProvider.get()
                ImageFetcher(context, false, loader)
            }

            32 -> {
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                PresetProvider(context)
            }

            33 -> PurchaseConfig()

            34 -> {
                val stickerRepo = modules.stickerContentRepoImplProvider.get()
                ProvidesChecks.checkProvided(stickerRepo)
                stickerRepo
            }

            35 -> {
                val builder = ServiceBuilder()
                builder.baseUrl(app.net.ContentHosts.map("https://content-host.example/"))
                val service = Executors.newSingleThreadExecutor()
                ExecutorDefaults.bufferSize
                val scheduler = SingleExecutorScheduler(service)
                val schedulerAdapter = SchedulerCallAdapterFactory(scheduler, 1)
                (builder.callAdapterFactories as ArrayList<Any>).add(schedulerAdapter)
                val resultAdapter = ResultAdapterFactory()
                (builder.callAdapterFactories as ArrayList<Any>).add(resultAdapter)
                builder.addConverterFactory(JsonConverterFactory.create())
                val clientBuilder = HttpClientBuilder()
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(30L, unit)
                clientBuilder.readTimeout(30L, unit)
                clientBuilder.retryEnabled = false
                val poolUnit = TimeUnit.MINUTES
                val connectionPool = ConnectionPoolImpl(0, 5L, poolUnit)
                clientBuilder.connectionPool = connectionPool
                clientBuilder.protocols(ListUtils.listOfOne(HttpProtocol.HTTP_1_1))
                clientBuilder.addInterceptor(ApiInterceptor(0))
                val dispatcherService = Executors.newSingleThreadExecutor()
                val dispatcher = RequestDispatcher(dispatcherService)
                dispatcher.prepare()
                clientBuilder.dispatcher = dispatcher
                builder.client = HttpClient(clientBuilder)
                val retrofit = builder.build()
                // The only differences from branch 11: StickersApi is created here, and the
                // database below is StickersContentDB with its DAO taken from getStickerDao().
                val stickersApi = retrofit.create(StickersApi::class.java)
                ProvidesChecks.checkProvided(stickersApi)
                val context = modules.applicationContextModule.context
                ProvidesChecks.checkProvided(context)
                val dbBuilder = Databases.builder(context, StickersContentDB::class.java, "stickers-content.db")
                dbBuilder.allowDestructiveMigration()
                val db = dbBuilder.build()
                val stickersDao = db.getStickerDao()
                ProvidesChecks.checkProvided(stickersDao)
                StickerRepository(stickersApi, stickersDao)
            }

            // Ids 36 and 38 wrap API bindings that ids 37 and 39 create.
            36 -> PexelsRepository(modules.pexelsApiProvider.get())

            37 -> {
                // RetrofitFactory gets 0 here and 1 in id 39. Each factory is built and then asked
                // for one interface.
                val pexelsApi = RetrofitFactory(0).build().create(PexelsApi::class.java)
                ProvidesChecks.checkProvided(pexelsApi)
                pexelsApi
            }

            38 -> PhotoSearchRepository(modules.photoApiProvider.get())

            39 -> {
                val photoApi = RetrofitFactory(1).build().create(ApiService::class.java)
                ProvidesChecks.checkProvided(photoApi)
                photoApi
            }

            else -> throw AssertionError(providerId)
        } as T
    }
}
