// Stand-in for the device's GPU and media codecs in the tests (Robolectric shadows); see the class comment.
package com.garlero.sidebyside;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-in for the device's GPU and media codecs, which Robolectric lacks (its shadows fake EGL, the
 * codecs, the muxer and the extractor, each on its own): an EGL window surface passes each swapped
 * frame, stamped with the time EGLExt gave it, to what it shows on; an encoder's input surface
 * turns each frame into one encoded sample (its time, 8 bytes) and its end of stream into the
 * encoder's; a file the muxer wrote reads back through the extractor with the tracks written; a
 * surface made from a SurfaceTexture takes a canvas and hands each posted frame to its texture,
 * under native graphics too (Robolectric's native surface has none for a texture).
 * Nothing is drawn: GL calls do nothing without a GPU.
 */
public final class DeviceMedia {
    private static final Map<Object, Object> windows = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Object, Long> times = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Object, MediaCodec> inputs = Collections.synchronizedMap(new IdentityHashMap<>());

    /** Queues one input of the encoder, as its input surface does: waits for a free buffer. */
    private static void queue(MediaCodec codec, long timeUs, int flags) {
        byte[] data = flags == 0 ? ByteBuffer.allocate(8).putLong(0, timeUs).array() : new byte[0];
        int index = codec.dequeueInputBuffer(-1);
        codec.getInputBuffer(index).put(data);
        codec.queueInputBuffer(index, 0, data.length, timeUs, flags);
    }

    @Implements(EGL14.class)
    public static class Egl extends ShadowEGL14 {
        /** Also gives EGL14 the device's "no display/context/surface" objects, which Robolectric leaves null. */
        @Implementation
        protected static EGLDisplay eglGetDisplay(int id) {
            if (EGL14.EGL_NO_SURFACE == null) {
                EGL14.EGL_NO_DISPLAY = ReflectionHelpers.callConstructor(EGLDisplay.class, ClassParameter.from(long.class, 0L));
                EGL14.EGL_NO_CONTEXT = ReflectionHelpers.callConstructor(EGLContext.class, ClassParameter.from(long.class, 0L));
                EGL14.EGL_NO_SURFACE = ReflectionHelpers.callConstructor(EGLSurface.class, ClassParameter.from(long.class, 0L));
            }
            return ShadowEGL14.eglGetDisplay(id);
        }

        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object win, int[] attribs, int offset) {
            EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, win, attribs, offset);
            windows.put(surface, win);
            return surface;
        }

        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            MediaCodec codec = inputs.get(windows.get(surface));
            Long time = times.get(surface);
            if (codec != null) queue(codec, time == null ? 0 : time / 1000, 0);
            return true;
        }
    }

    @Implements(EGLExt.class)
    public static class EglExt {
        @Implementation
        protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long nsecs) {
            times.put(surface, nsecs);
            return true;
        }
    }

    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        @RealObject private MediaCodec codec;

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new Surface();
            inputs.put(surface, codec);
            return surface;
        }

        /** Queued apart: the caller may hold the buffers it waits for. */
        @Implementation
        protected void signalEndOfInputStream() {
            new Thread(() -> queue(codec, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)).start();
        }
    }

    @Implements(value = Surface.class, callNativeMethodsByDefault = true)
    public static class TextureSurface extends ShadowNativeSurface {
        @RealObject private Surface surface;
        private SurfaceTexture texture;
        private boolean released;

        @Implementation
        protected void __constructor__(SurfaceTexture texture) {
            this.texture = texture;
            Shadow.invokeConstructor(Surface.class, surface, ClassParameter.from(SurfaceTexture.class, texture));
        }

        @Implementation
        protected boolean isValid() {
            return texture == null ? reflector(Real.class, surface).isValid() : !released;
        }

        @Implementation
        protected Canvas lockHardwareCanvas() {
            return texture == null ? reflector(Real.class, surface).lockHardwareCanvas() : new Canvas();
        }

        @Override
        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            if (texture == null) super.unlockCanvasAndPost(canvas);
            else ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative", ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
        }

        @Override
        @Implementation
        protected void release() {
            released = true;
            super.release();
        }

        @ForType(Surface.class)
        interface Real {
            @Direct boolean isValid();
            @Direct Canvas lockHardwareCanvas();
        }
    }

    @Implements(MediaMuxer.class)
    public static class Muxer extends ShadowMediaMuxer {
        private static final Map<Long, String> paths = new HashMap<>();
        private static final Map<Long, List<MediaFormat>> formats = new HashMap<>();
        private static final Map<Long, List<ByteArrayOutputStream>> samples = new HashMap<>();
        @RealObject private MediaMuxer muxer;

        @Override
        @Implementation
        protected void __constructor__(String path, int format) throws IOException {
            super.__constructor__(path, format);
            Long handle = ReflectionHelpers.getField(muxer, "mNativeObject");
            synchronized (paths) {
                paths.put(handle, path);
                formats.put(handle, new ArrayList<>());
                samples.put(handle, new ArrayList<>());
            }
        }

        @Implementation
        protected static int nativeAddTrack(long handle, String[] keys, Object[] values) {
            Map<String, Object> map = new HashMap<>();
            for (int i = 0; i < keys.length; i++) map.put(keys[i], values[i]);
            synchronized (paths) {
                formats.get(handle).add(ReflectionHelpers.callConstructor(MediaFormat.class, ClassParameter.from(Map.class, map)));
                samples.get(handle).add(new ByteArrayOutputStream());
            }
            return ShadowMediaMuxer.nativeAddTrack(handle, keys, values);
        }

        @Implementation
        protected static void nativeWriteSampleData(long handle, int track, ByteBuffer buffer, int offset, int size, long timeUs, int flags) {
            byte[] bytes = new byte[size];
            ByteBuffer copy = buffer.duplicate();
            copy.position(offset);
            copy.get(bytes);
            synchronized (paths) {
                samples.get(handle).get(track).write(bytes, 0, size);
            }
            ShadowMediaMuxer.nativeWriteSampleData(handle, track, buffer, offset, size, timeUs, flags);
        }

        @Implementation
        protected static void nativeStop(long handle) {
            ShadowMediaMuxer.nativeStop(handle);
            synchronized (paths) {
                DataSource file = DataSource.toDataSource(paths.remove(handle));
                for (int i = 0; i < formats.get(handle).size(); i++) {
                    ShadowMediaExtractor.addTrack(file, formats.get(handle).get(i), samples.get(handle).get(i).toByteArray());
                }
            }
        }
    }
}
