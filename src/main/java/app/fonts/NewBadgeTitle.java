/*
 * Builds the new-item banner title for either a FontItem (modes 0 and 1) or a
 * StickerCategoryEntity (mode 2) as a four-argument suspend lambda. invoke copies its item, sort
 * type and start time into a fresh instance of the same mode and runs invokeSuspend on it at once.
 * That returns either a formatted string resource or an empty string. The body never suspends, so
 * the result comes straight back from invoke.
 */
package app.fonts;

import android.content.Context;

import com.garlero.sidebyside.R;

import app.fontfilter.FontSortType;
import app.sticker.StickerCategoryEntity;
import app.util2.AppHelpers;

public final class NewBadgeTitle extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final Context context;
    /**
     * Chooses the item type and the string resource, and is copied to each instance that invoke
     * creates.
     */
    public final int mode;
    /**
     * Only items created strictly after this time get a title.
     */
    public long startTime;
    /**
     * Holds a FontItem in modes 0 and 1 and a StickerCategoryEntity in mode 2, and may be null.
     */
    public Object item;
    /**
     * Compared with FontSortType.NEW.ordinal(); when the two are equal, no title is built.
     */
    public int type;

    public NewBadgeTitle(Context context, kotlin.coroutines.Continuation completion, int i) {
        // Arity 4: the item, the type, the start time and the continuation.
        super(4, completion);
        this.mode = i;
        this.context = context;
    }

    @Override // Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                long longValue = ((Number) obj3).longValue();
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj4;
                // A new instance per call keeps per-call state off this one, so it can be invoked
                // again and again.
                NewBadgeTitle newBadgeTitle = new NewBadgeTitle(this.context, completion, 0);
                newBadgeTitle.item = (FontItem) obj;
                newBadgeTitle.type = intValue;
                newBadgeTitle.startTime = longValue;
                return newBadgeTitle.invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                long longValue2 = ((Number) obj3).longValue();
                kotlin.coroutines.Continuation completion2 = (kotlin.coroutines.Continuation) obj4;
                NewBadgeTitle newBadgeTitle2 = new NewBadgeTitle(this.context, completion2, 1);
                newBadgeTitle2.item = (FontItem) obj;
                newBadgeTitle2.type = intValue2;
                newBadgeTitle2.startTime = longValue2;
                return newBadgeTitle2.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                int intValue3 = ((Number) obj2).intValue();
                long longValue3 = ((Number) obj3).longValue();
                kotlin.coroutines.Continuation completion3 = (kotlin.coroutines.Continuation) obj4;
                NewBadgeTitle newBadgeTitle3 = new NewBadgeTitle(this.context, completion3, 2);
                newBadgeTitle3.item = (StickerCategoryEntity) obj;
                newBadgeTitle3.type = intValue3;
                newBadgeTitle3.startTime = longValue3;
                return newBadgeTitle3.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    // Builds the "new items" title when the item is newer than the start time and the badge is not NEW.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Returned unchanged when any of the conditions fails.
        String string = "";
        Context context = this.context;
        switch (this.mode) {
            case 0:
                Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through AppHelpers.throwIfFailure before any other work.
                AppHelpers.throwIfFailure(obj);
                FontItem fontByPosition = (FontItem) this.item;
                int intValue = this.type;
                long j = this.startTime;
                // Example: startTime 1000 and createdAt 1500 give a title, while createdAt 1000
                // gives the empty string, because the check is strict.
                if (fontByPosition != null && intValue != FontSortType.NEW.ordinal() && j < fontByPosition.createdAt) {
                    string = context.getString(R.string.new_fonts_title, fontByPosition.title);
                }
                return string;
            case 1:
                Object coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                FontItem fontByPosition2 = (FontItem) this.item;
                int intValue2 = this.type;
                long j2 = this.startTime;
                if (fontByPosition2 != null && intValue2 != FontSortType.NEW.ordinal() && j2 < fontByPosition2.createdAt) {
                    string = context.getString(R.string.new_fonts_title, fontByPosition2.title);
                }
                return string;
            default:
                Object coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                StickerCategoryEntity stickerCategoryEntity = (StickerCategoryEntity) this.item;
                int intValue3 = this.type;
                long j3 = this.startTime;
                // The same rule applies to stickers, read through getters and formatted with the
                // sticker title resource.
                if (stickerCategoryEntity != null && intValue3 != FontSortType.NEW.ordinal() && j3 < stickerCategoryEntity.getCreatedAt()) {
                    String str = stickerCategoryEntity.getTitle();
                    string = context.getString(R.string.new_sticker_title, str);
                }
                return string;
        }
    }
}
