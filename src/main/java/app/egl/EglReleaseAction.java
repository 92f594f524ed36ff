/*
 * Tears down a GlThread's EGL state. When the holder has both a surface and a helper, it unbinds
 * the current context and then destroys the surface. In every case it then releases the helper,
 * clears it from the holder, and cancels the holder's scope and dispatcher. create binds a fresh
 * instance to the same holder for each invocation, and the body completes without suspending.
 */
package app.egl;

import gl.GlThread;
import app.coroutine.CoroutineLauncher;
import app.coroutine.ExecutorDispatcher;
import app.scope.ManagedScope;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import app.gl.BackgroundCategoryDao;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EglReleaseAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final GlThread holder;

    public EglReleaseAction(GlThread holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new EglReleaseAction(holder, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> obj2) {
        return ((EglReleaseAction) create(scope, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure($result);
        GlThread holder2 = holder;
        EGLSurface surface = (EGLSurface) holder2.eglSurface;
        try {
        // A null surface or a null helper, as after a failed EglInitAction, goes straight to the
        // finally block without destroying anything.
        if (surface != null) {
            BackgroundCategoryDao helper = (BackgroundCategoryDao) holder2.eglHelper;
            if (helper != null) {
                // The context must be detached from the surface before the surface is destroyed.
                // If the detach fails, this throws, but the helper is still released and the scope
                // and dispatcher are still cancelled.
                boolean madeCurrent = true;
                if (!EGL14.eglMakeCurrent((EGLDisplay) helper.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
                    madeCurrent = false;
                }
                if (madeCurrent) {
                    // Reads the holder's helper again and destroys the surface on the same display
                    // the context was just unbound from.
                    BackgroundCategoryDao helper2 = (BackgroundCategoryDao) holder2.eglHelper;
                    if (helper2 != null) {
                        EGL14.eglDestroySurface((EGLDisplay) helper2.display, surface);
                    }
                } else {
                    throw new RuntimeException("eglMakeCurrent failed");
                }
            }
        }
        } finally {
        // Nulling eglHelper makes a repeated release skip the surface branch; the scope and
        // dispatcher are cancelled only after the EGL calls here have finished.
        BackgroundCategoryDao eglHelper = (BackgroundCategoryDao) holder2.eglHelper;
        if (eglHelper != null) {
            eglHelper.release();
        }
        holder2.eglHelper = null;
        CoroutineLauncher.cancelScope((ManagedScope) holder2.scope, null);
        CoroutineLauncher.cancelContext((ExecutorDispatcher) holder2.dispatcher, null);
        }
        return Unit.INSTANCE;
    }
}
