/*
 * Implements several unrelated roles behind one untyped value field and one boolean flag; the
 * constructor and the interface the caller uses decide which role applies. The int constructor
 * gives either a SparseBooleanArray for put/build of Flags (type 7) or a main-looper Handler for
 * runOrPost. The Object constructor takes a DirectionAlgorithm, CacheStorage, ConstraintsHolder,
 * VideoSaver, StringBuilder or queue. The flag's meaning changes with the role: built, default
 * direction, inside the version directory, forwarding enabled, recycling in progress, surface
 * attached, next index is first, or logging disabled. Each method casts value to the type its own
 * role expects, so a method of another role fails with a cast error.
 */
package app.egl;

import app.engine.Recyclable;
import app.engine.RecycleCallback;

import app.surface.EglWindowSurface;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Surface;

import com.google.android.gms.internal.play_billing.I0_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.io.File;

import app.media.Flags;
import app.media.TrackFormat;

import app.player.FormatListener;
import app.player.PlaybackListener;

import app.gl.BackgroundCategoryDao;

import app.solmetor.ConstraintsHolder;

import app.support2.LayoutParams;

import app.encoder.Encoder;
import app.files.DirectoryVisitor;
import app.listing.IndexVisitor;
import app.listing.ListingItem;
import app.mediautil.StateChecks;
import app.cacheutil.CacheChecks;
import app.diskcache.CacheStorage;
import app.text.DirectionAlgorithm;
import app.text.TextDirections;
import app.transport.EventPriority;
import app.transport.LogEvent;

public final class EglHelper implements Encoder, DirectoryVisitor, FormatListener, PlaybackListener, IndexVisitor {
    /**
     * Holds the role-specific object, which each method casts at the point of use.
     */
    public Object value;
    public boolean flag;

    public EglHelper(Object value) {
        this.value = value;
    }

    public EglHelper() {
    }

    /**
     * Delegates to the Object constructor; flag then becomes the answer isRtl gives when no
     * character decides the direction.
     */
    public EglHelper(DirectionAlgorithm algorithm, boolean flag) {
        this(algorithm);
        this.flag = flag;
    }

    /**
     * Fails checkState once build has run; SparseBooleanArray.append is the insert tuned for keys
     * added in increasing order.
     */
    public void put(int v) {
        StateChecks.checkState(!flag);
        ((SparseBooleanArray) value).append(v, true);
    }

    /**
     * One-shot: setting flag makes any later put or build fail checkState, so the array handed to
     * Flags is not modified through this object afterwards.
     */
    public Flags build() {
        StateChecks.checkState(!flag);
        flag = true;
        return new Flags((SparseBooleanArray) value);
    }

    /**
     * Type 7 builds an empty SparseBooleanArray for put/build; every other value creates a Handler
     * on the main looper whose messages go to RecycleCallback(0), which runOrPost uses.
     */
    public EglHelper(int type) {
        switch (type) {
            case 7:
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                {
                    this.value = sparseBooleanArray;
                    return;
                }
            default:
                value = new Handler(Looper.getMainLooper(), new RecycleCallback(0));
        }
    }

    /**
     * Scans the first i characters of str and needs 0 <= i <= str.length(), else
     * IllegalArgumentException; with no algorithm it returns flag without scanning. Example: "abc"
     * with i = 3 returns false at 'a', while a digits-only string leaves state 2 and returns flag.
     */
    public boolean isRtl(CharSequence str, int i) {
        if (str == null || i < 0 || str.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        DirectionAlgorithm algorithm = (DirectionAlgorithm) value;
        if (algorithm == null) {
            return isLocked();
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = not yet determined
        int state = 2;
        // Stops at the first character whose type decides the direction; later characters are not
        // examined.
        for (int i2 = 0; i2 < i && state == 2; i2++) {
            byte directionality = Character.getDirectionality(str.charAt(i2));
            EglHelper heuristic = TextDirections.heuristic;
            // Per java.lang.Character, 0, 14 and 15 are left-to-right types (L, LRE, LRO) and lead
            // to state 1; 1, 2, 16 and 17 are right-to-left (R, AL, RLE, RLO) and give state 0;
            // anything else, such as digits or spaces, keeps scanning.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        // State 0 returns true, state 1 returns false, and an undecided scan falls back to flag.
        return state != 0 ? state != 1 ? isLocked() : false : true;
    }

    public boolean isLocked() {
        return this.flag;
    }

    /**
     * Flag records that the cache walk is inside the storage's version directory.
     */
    @Override
    public void enterDirectory(File file) {
        if (!this.flag && file.equals(((CacheStorage) this.value).versionDirectory)) {
            this.flag = true;
        }
    }

    @Override
    public void exitDirectory(File file) {
        CacheStorage storage = (CacheStorage) this.value;
        // The delete check runs before flag is cleared, so the version directory is not deleted on
        // its own exit, and the root is kept. Other directories are deleted on exit; File.delete
        // removes only empty directories, so ones still holding files remain.
        if (!storage.rootDirectory.equals(file) && !this.flag) {
            file.delete();
        }
        if (this.flag && file.equals(storage.versionDirectory)) {
            this.flag = false;
        }
    }

    /**
     * Deletes files outside the version directory, and files inside it for which getFileInfo
     * returns null.
     */
    @Override
    public void visitFile(File file) {
        long cutoff;
        if (this.flag) {
            CacheStorage storage = (CacheStorage) this.value;
            LayoutParams fileInfo = CacheStorage.getFileInfo(storage, file);
            if (fileInfo != null) {
                String type = (String) fileInfo.type;
                // A .tmp file survives only while lastModified is later than now minus
                // TEMP_FILE_LIFETIME_MS; a file modified exactly at that cutoff falls through to
                // delete.
                if (type == ".tmp") {
                    long lastModified = file.lastModified();
                    storage.clock.getClass();
                    cutoff = System.currentTimeMillis() - CacheStorage.TEMP_FILE_LIFETIME_MS;
                    if (lastModified > cutoff) {
                        return;
                    }
                } else {
                    // Any type other than .tmp must be .cnt, enforced by checkState, and such a
                    // file is kept.
                    CacheChecks.checkState(type == ".cnt");
                    return;
                }
            }
        }
        file.delete();
    }

    @Override
    public boolean isActive() {
        return this.flag;
    }

    /**
     * Flag gates forwarding: while it is false, format and playback callbacks are dropped instead
     * of reaching the ConstraintsHolder.
     */
    @Override
    public void onFormat(TrackFormat format) {
        if (this.flag) {
            ((ConstraintsHolder) this.value).onFormat(format);
        }
    }

    @Override
    public synchronized void onFormatAt(TrackFormat format, long j) {
        if (this.flag) {
            ((ConstraintsHolder) this.value).onFormatAt(format, j);
        }
    }

    @Override
    public synchronized void onStopped() {
        if (this.flag) {
            ((ConstraintsHolder) this.value).onStopped();
        }
    }

    @Override
    public synchronized void onStarted() {
        if (this.flag) {
            ((ConstraintsHolder) this.value).onStarted();
        }
    }

    /**
     * Recycles inline unless forcePost is set or a recycle is already running; then it posts
     * message code 1 with the recyclable to the main-looper handler. Because synchronized is
     * reentrant, a recycle() that calls back into runOrPost on the same thread sees flag set and
     * posts instead of nesting.
     */
    public synchronized void runOrPost(Recyclable recyclable, boolean forcePost) {
        if (this.flag || forcePost) {
            ((Handler) value).obtainMessage(1, recyclable).sendToTarget();
            return;
        }
        this.flag = true;
        recyclable.recycle();
        this.flag = false;
    }

    @Override
    public int getWidth() {
        return ((VideoSaver) value).getWidth();
    }

    @Override
    public int getHeight() {
        return ((VideoSaver) value).getHeight();
    }

    /**
     * Makes the VideoSaver's window surface current if it has one, and marks the encoder active
     * for isActive.
     */
    @Override
    public void attach(BackgroundCategoryDao helper) {
        EglWindowSurface eglWindowSurface = ((VideoSaver) value).eglWindow;
        if (eglWindowSurface != null) {
            ((BackgroundCategoryDao) eglWindowSurface.eglHelper).makeCurrent((EGLSurface) eglWindowSurface.eglSurface);
        }
        flag = true;
    }

    @Override
    public void releaseSurface() {
        EglWindowSurface eglWindowSurface = ((VideoSaver) value).eglWindow;
        if (eglWindowSurface != null) {
            BackgroundCategoryDao eglHelper = (BackgroundCategoryDao) eglWindowSurface.eglHelper;
            EGLSurface eglSurface = (EGLSurface) eglWindowSurface.eglSurface;
            EGL14.eglDestroySurface((EGLDisplay) eglHelper.display, eglSurface);
            eglWindowSurface.eglSurface = EGL14.EGL_NO_SURFACE;
            Surface surface = (Surface) eglWindowSurface.surface;
            if (surface != null) {
                // The Surface is released only when the window surface's releaseSurface field is
                // set; the reference is cleared either way, so a second call does not release it
                // again.
                if (eglWindowSurface.releaseSurface) {
                    surface.release();
                }
                eglWindowSurface.surface = null;
            }
        }
        flag = false;
    }

    @Override
    public void makeCurrent() {
        EglWindowSurface eglWindowSurface = ((VideoSaver) value).eglWindow;
        if (eglWindowSurface != null) {
            ((BackgroundCategoryDao) eglWindowSurface.eglHelper).makeCurrent((EGLSurface) eglWindowSurface.eglSurface);
        }
    }

    @Override
    public void swapBuffers() {
        EglWindowSurface eglWindowSurface = ((VideoSaver) value).eglWindow;
        if (eglWindowSurface != null) {
            EGLSurface eglSurface = (EGLSurface) eglWindowSurface.eglSurface;
            BackgroundCategoryDao eglHelper = (BackgroundCategoryDao) eglWindowSurface.eglHelper;
            // A failed swap is only logged, so the frame is lost without an exception reaching the
            // caller.
            if (!EGL14.eglSwapBuffers((EGLDisplay) eglHelper.display, eglSurface)) {
                Log.d("b", "WARNING: swapBuffers() failed");
            }
        }
    }

    /**
     * Binding framebuffer 0 restores the default framebuffer, so drawing goes to the current EGL
     * surface rather than an offscreen target.
     */
    @Override
    public void bindDefaultFramebuffer() {
        GLES20.glBindFramebuffer(36160, 0);
    }

    /**
     * Joins indices with ", ", where flag marks that the next index is the first, so the caller
     * sets it true before the walk. Example: 3, 5, 8 give "3, 5, 8"; with flag false the text
     * starts ", 3".
     */
    @Override
    public void appendIndex(ListingItem item, int i) {
        boolean first = this.flag;
        StringBuilder sb = (StringBuilder) this.value;
        if (first) {
            this.flag = false;
        } else {
            sb.append(", ");
        }
        sb.append(i);
    }

    @Override
    public void onEnded() {
        if (this.flag) {
            ((ConstraintsHolder) this.value).onEnded();
        }
    }

    /**
     * Here flag means initialization failed, and each event is skipped with a log line. A
     * Throwable from scheduling is caught and logged, so it does not reach the caller.
     */
    public void logBillingEvent(I0_2 billingLogRequest) {
        if (this.flag) {
            o_2.e("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((app.support2.Queue) value).schedule(new LogEvent(billingLogRequest, EventPriority.DEFAULT, null), new app.ui.graphics.RefreshSegment(13));
        } catch (Throwable e) {
            o_2.e("BillingLogger", "logging failed.");
        }
    }
}
