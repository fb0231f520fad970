// Stand-in for the GL device: Robolectric has no OpenGL, so a thread of this shadow drives the renderer
// as GLSurfaceView's own thread would, with a GL10 that answers every call with nothing.
package ru.solrevia.skinsconstructor.skins.render;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
    // Surface size before the view is laid out.
    private static final int WIDTH = 480, HEIGHT = 800;

    /**
     * A GL10 on which every call does nothing and returns the default that nothing gives.
     */
    public static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> nothing(method.getReturnType()));

    @RealObject
    private GLSurfaceView view;
    /**
     * Both fields are written on the main thread and read on GLThread, so they are volatile.
     */
    private volatile int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private volatile boolean renderRequested;

    /**
     * Boolean and int calls get false and 0, because a proxy may not return null where a primitive
     * is due; all other types get null.
     */
    static Object nothing(Class<?> type) {
        if (type == boolean.class)
            return false;
        if (type == int.class)
            return 0;
        return null;
    }

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        Thread thread = new Thread(() -> run(renderer), "GLThread");
        // As a daemon, the thread doesn't keep the JVM running after the tests end.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs on GLThread: it waits for attachment, calls onSurfaceCreated once, then every 5 ms
     * reports any size change and draws a frame if it should, until the view leaves its window.
     */
    private void run(GLSurfaceView.Renderer renderer) {
        // The surface exists once the view is in a window.
        while (!view.isAttachedToWindow())
            pause();
        renderer.onSurfaceCreated(NO_GL, null);

        int width = 0, height = 0;
        while (view.isAttachedToWindow()) {
            // A view not laid out yet reports 0, so 480x800 is used until it is.
            int w = view.getWidth() > 0 ? view.getWidth() : WIDTH;
            int h = view.getHeight() > 0 ? view.getHeight() : HEIGHT;
            if (w != width || h != height) {
                width = w;
                height = h;
                renderer.onSurfaceChanged(NO_GL, width, height);
            }
            if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY || renderRequested) {
                // The flag is cleared before drawing, so a request made during the frame draws one
                // more.
                renderRequested = false;
                renderer.onDrawFrame(NO_GL);
            }
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, and the loop simply carries on.
            Thread.currentThread().interrupt();
        }
    }

    @Implementation
    protected void requestRender() {
        renderRequested = true;
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }

    /**
     * Pausing and resuming do nothing here; the thread runs on until the view is detached.
     */
    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onResume() {
    }
}
