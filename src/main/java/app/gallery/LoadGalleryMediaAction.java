/*
 * Coroutine body that fills a shared album map and item list with media of the chosen type through
 * the GalleryVM loaders. It then publishes both into the view model's bucketIds and selectedItems
 * state flows. invoke builds a fresh instance through create and runs invokeSuspend at once, so
 * the loading happens inside that single invoke call.
 */
package app.gallery;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util2.AppHelpers;
import com.garlero.gallerycompose.GalleryVM;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import we.i;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;

public final class LoadGalleryMediaAction extends i implements Function2 {

    public final ItemCallback mediaType;
    public final HashMap albums;
    public final GalleryVM viewModel;
    public final ArrayList items;

    public LoadGalleryMediaAction(ItemCallback itemCallback, GalleryVM galleryVM, HashMap hashMap, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.mediaType = itemCallback;
        this.viewModel = galleryVM;
        this.albums = hashMap;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; only the captured type, view model, map and list carry
        // over to the new instance.
        Continuation LoadGalleryMediaAction = new LoadGalleryMediaAction(this.mediaType, this.viewModel, this.albums, this.items, continuation);
        return LoadGalleryMediaAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LoadGalleryMediaAction loadGalleryMediaAction = (LoadGalleryMediaAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loadGalleryMediaAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);

        int ordinal = this.mediaType.ordinal();
        ArrayList arrayList = this.items;
        HashMap hashMap = this.albums;
        GalleryVM galleryVM = this.viewModel;

        // Branches go by ordinal: 0 is IMAGE, 1 is VIDEO and 2 is ALL. ALL loads videos before
        // images into the same list and map. Reordering the enum constants would change which
        // loader runs.
        if (ordinal == 0) {
            GalleryVM.loadImages(galleryVM, hashMap, arrayList);
        } else if (ordinal == 1) {
            GalleryVM.loadVideos(galleryVM, hashMap, arrayList);
        } else if (ordinal == 2) {
            GalleryVM.loadVideos(galleryVM, hashMap, arrayList);
            GalleryVM.loadImages(galleryVM, hashMap, arrayList);
        } else {
            throw new pe.k(0);
        }

        // Added after loading, so an "All" entry written by a loader is overwritten with null.
        hashMap.put("All", (Object) null);

        MutableStateFlow mutableStateFlow = galleryVM.bucketIds;
        mutableStateFlow.getClass();
        // StateFlow drops a value equal to its current one, so subscribers see a change only if
        // this map differs from what bucketIds already holds.
        mutableStateFlow.setValue(hashMap);

        MutableStateFlow mutableStateFlow2 = galleryVM.selectedItems;
        mutableStateFlow2.getClass();
        mutableStateFlow2.setValue(arrayList);

        return Unit.INSTANCE;
    }
}
