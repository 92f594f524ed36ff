/*
 * Sets up EGL for a GlThread: it gets and initializes the default display, creates a context (GLES
 * 3 when possible, else GLES 2), creates a surface and makes it current, and stores the helper on
 * the holder only after all of that succeeds. create binds a fresh instance to the same holder for
 * each invocation, and invoke runs it at once. Nothing in the body suspends, so it completes in
 * one pass. Each failure throws a RuntimeException.
 */
package app.egl;

import gl.GlThread;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

import app.gl.BackgroundCategoryDao;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EglInitAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final GlThread holder;

    public EglInitAction(GlThread holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each invocation gets a new instance bound to the same holder, so one action object can
        // be run more than once.
        return new EglInitAction(holder, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> obj2) {
        return ((EglInitAction) create(scope, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure($result);
        EGLSurface surface;


        GlThread holder3;
        holder3 = holder;
        BackgroundCategoryDao eglHelper = new BackgroundCategoryDao(3, false);
        // Reset the helper's state before creating a new context
        EGLDisplay display = (EGLDisplay) (eglHelper.display = EGL14.EGL_NO_DISPLAY);
        eglHelper.context = EGL14.EGL_NO_CONTEXT;
        eglHelper.config = null;
        if (display != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }
        EGLContext noContext = EGL14.EGL_NO_CONTEXT;
        EGLDisplay defaultDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        eglHelper.display = defaultDisplay;
        if ((EGLDisplay) eglHelper.display != EGL14.EGL_NO_DISPLAY) {
            // eglInitialize writes the major version into version[0] and the minor into version[1]
            // through the two offsets.
            int[] version = new int[2];
            if (EGL14.eglInitialize((EGLDisplay) eglHelper.display, version, 0, version, 1)) {
                // Try a GLES 3 context first, then fall back to GLES 2
                EGLConfig config3 = eglHelper.chooseConfig(3);
                if (config3 != null) {
                    int[] contextAttribs3 = {12440, 3, 12344};
                    EGLContext sharedContext = noContext;
                    EGLContext context3 = EGL14.eglCreateContext((EGLDisplay) eglHelper.display, config3, sharedContext, contextAttribs3, 0);
                    // The GLES 3 result is kept only when eglGetError returns the value this check
                    // expects; otherwise context is still EGL_NO_CONTEXT from the reset above and
                    // the GLES 2 branch runs.
                    if (EGL14.eglGetError() == 12288) {
                        eglHelper.config = config3;
                        eglHelper.context = context3;
                    }
                }
                if (((EGLContext) eglHelper.context) == EGL14.EGL_NO_CONTEXT) {
                    // The GLES 2 path has no further fallback: when no config is found, setup ends
                    // with a RuntimeException.
                    EGLConfig config2 = eglHelper.chooseConfig(2);
                    if (config2 != null) {
                        int[] contextAttribs2 = {12440, 2, 12344};
                        EGLContext context2 = EGL14.eglCreateContext((EGLDisplay) eglHelper.display, config2, noContext, contextAttribs2, 0);
                        BackgroundCategoryDao.checkEglError("eglCreateContext");
                        eglHelper.config = config2;
                        eglHelper.context = context2;
                    } else {
                        throw new RuntimeException("Unable to find a suitable EGLConfig");
                    }
                }
                // Queries the client version actually created, so the log shows 3 or 2 depending
                // on which branch produced the context.
                int[] clientVersion = new int[1];
                EGL14.eglQueryContext((EGLDisplay) eglHelper.display, (EGLContext) eglHelper.context, EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion, 0);
                StringBuilder message = new StringBuilder("EGLContext created, client version ");
                message.append(clientVersion[0]);
                Log.d("EglCore", message.toString());
                // Starts as EGL_NO_SURFACE so the catch block can tell whether createSurface
                // returned before the failure.
                EGLSurface createdSurface = EGL14.EGL_NO_SURFACE;
                try {
                    EGLSurface createSurface = eglHelper.createSurface();
                    surface = createSurface;
                    createdSurface = createSurface;
                    // eglSurface is published before makeCurrent. If setup throws, the surface and
                    // context are destroyed here, since the holder has no helper to release them.
                    holder3.eglSurface = surface;
                    eglHelper.makeCurrent((EGLSurface) holder.eglSurface);
                } catch (RuntimeException e) {
                    // Destroys only a surface that was actually created; the context is destroyed
                    // in both cases, then the same exception is rethrown.
                    if (createdSurface != null && createdSurface != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface((EGLDisplay) eglHelper.display, createdSurface);
                    }
                    EGL14.eglDestroyContext((EGLDisplay) eglHelper.display, (EGLContext) eglHelper.context);
                    throw e;
                }
                // The helper is attached last, so after any failure holder.eglHelper is not set to
                // this helper and EglReleaseAction skips destroying the surface.
                holder3.eglHelper = eglHelper;
                return Unit.INSTANCE;
            }
            // eglInitialize failed: the display is cleared to null before throwing.
            eglHelper.display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        throw new RuntimeException("unable to get EGL14 display");
    }
}
