/*
 * Switch table from a LoadStatus ordinal to a case number: SUCCESS gives 1, ERROR gives 2, LOADING
 * gives 3, and any other constant stays 0.
 */
package app.media.download;

import app.state.LoadStatus;

public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$wd$Status;

    static {
        int[] is = new int[LoadStatus.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            is[LoadStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wd$Status = is;
    }
}
