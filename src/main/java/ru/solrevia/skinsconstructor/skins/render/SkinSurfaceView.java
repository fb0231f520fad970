/*
 * A GLSurfaceView that owns a SkinRenderer and turns touches into model rotation and part picking.
 * In rotate mode (flip off), a drag turns the model continuously. Each down, and each up while
 * part selection is on, queues a pick point and then blocks until the render thread clears the
 * pick request. In flip mode the renderer is orthographic, a drag past 30 px turns the model once,
 * and a short tap reports the current face. setRenderer must come first: several setters
 * dereference the renderer, and the rest forward their value only when a renderer is attached.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class SkinSurfaceView extends GLSurfaceView {
    /**
     * The auto-rotate preference. Any touch stops rotation in the renderer, and only a quick
     * double tap can restore it, and only while this is set.
     */
    private boolean autoRotate;
    /**
     * The reference point for gestures. It is set on down, advanced on every rotate-mode move so
     * drags are incremental, and zeroed on up.
     */
    float downX, downY;
    float touchX, touchY;
    /**
     * Factor applied to pointer deltas before they are normalised into rotation angles.
     */
    float scale = 0.7f;
    private boolean flip;
    /**
     * Set in flip mode once a move passes 30 px. This lets a gesture turn the model at most once,
     * and stops the release from also counting as a tap.
     */
    private boolean dragStarted;
    private View3DActivity.SelectListener selectListener;
    /**
     * Time in ms of the previous rotate-mode down, used to detect taps less than 500 ms apart.
     */
    long lastTapTime;
    private SkinRenderer renderer;
    private boolean partSelectionEnable;
    private boolean outerVisible;

    /**
     * The part index from the last pick, or -1 for none. It is compared with the renderer's new
     * pick to see whether the same part was hit again.
     */
    int selectedPart = -1;

    public SkinSurfaceView(Context context) {
        super(context);
        // draw on top with a surface that has an alpha channel
        setZOrderOnTop(true);
        // Uses 8 bits per colour channel including alpha, a 16-bit depth buffer and no stencil.
        // Together with the RGBA surface format, this lets transparent pixels show through.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    public void setFlip(boolean flip) {
        this.flip = flip;

        // Turning flip on switches the renderer to orthographic projection, shows the model and
        // routes face selections to the select listener. Turning it off, or setting it with no
        // renderer, only changes this field.
        if(renderer != null && flip) {
            renderer.orthographic = flip;
            renderer.showModel();
            renderer.setFaceSelectedListener(new FaceSelectionForwarder());
        }
    }
    
    public boolean getFlip() {
        return this.flip;
    }

    public void setPartSelectionEnable(boolean enable) {
        this.partSelectionEnable = enable;

        if (renderer != null) {
            renderer.setPartSelectMode(partSelectionEnable);
        }
    }

    public boolean getPartSelectionEnable() {
        return this.partSelectionEnable;
    }

    public void setOuterVisible(boolean visible) {
        this.outerVisible = visible;

        if (renderer != null) {
            // The same value drives both the overlay drawing flag and the overlay enable flag.
            renderer.setDrawOverlay(outerVisible);
            renderer.setOverlayEnabled(outerVisible);
        }
    }

    public boolean getOuterVisible() {
        return this.outerVisible;
    }

    public void setPerspective(float perspective) {
        DebugLog.logWarning(DebugLog.callerLocation(), "LOG set perspective.. " + perspective + " :: "+ renderer);
        // Forwarded as a field-of-view adjustment, and ignored while no renderer is attached.
        if(renderer != null)
            renderer.setFovAdjust(perspective);
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;

        if(renderer != null)
            renderer.setAutoRotate(autoRotate);
    }

    public void setSelectedPart(int part) {
        // Selects a part from outside touch handling by turning on the highlight, setting the
        // renderer's index and committing it. A renderer must be attached.
        this.selectedPart = part;
        renderer.showSelection = true;
        renderer.selectedIndex = part;
        renderer.commitPickedPart();
    }

    @Override
    public void setRenderMode(int renderMode) {
        super.setRenderMode(renderMode);
        // Keeps the renderer suspended exactly while frames are drawn only on request.
        renderer.setSuspended(renderMode == RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parent views from intercepting the gesture, so moves and the release keep arriving
        // here.
        getParent().requestDisallowInterceptTouchEvent(true);

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) // 0
        {
            if (renderer != null) {
                // Every press stops auto-rotation. Only the double-tap branch below can turn it
                // back on.
                renderer.setAutoRotate(false);
            }

            downX = event.getX();
            downY = event.getY();

            if (!flip) {
                // The pick runs on the render thread during the next frame. requestRender ensures
                // that frame is drawn even in when-dirty mode.
                renderer.setPickPoint(new float[]{event.getX(), event.getY()});
                requestRender();

                // Waits on the calling thread until the renderer clears pickRequested, so
                // selectedIndex below holds the result for this touch.
                while (renderer.pickRequested) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                long eventTime = System.currentTimeMillis();
                float diff = eventTime - lastTapTime;

                // A second down within 500 ms on the part picked by the previous down clears the
                // face selection. For example, downs at 1000 and 1300 ms give diff 300 and
                // qualify, while 1000 and 1600 ms do not.
                if (diff < 500) {
                     if (selectedPart == renderer.selectedIndex) {
                         renderer.selectFace(null);
                         // resume auto-rotation when no part or part 1 is selected
                         if (autoRotate && (selectedPart == -1 || selectedPart == 1))
                             renderer.setAutoRotate(true);
                    }
                }

                lastTapTime = eventTime;

                DebugLog.logWarning(DebugLog.callerLocation(),"Selected Part : " + renderer.selectedIndex);
            }

            // Makes sure a valid pick (index 0 or above) is highlighted even if the highlight had
            // been switched off.
            if (!renderer.showSelection && renderer.selectedIndex >= 0)
                renderer.showSelection = true;

            selectedPart = renderer.selectedIndex;

        } else if (action == MotionEvent.ACTION_UP) // 1
        {
            // In flip mode a release is a tap only if no drag turned the model and the finger
            // stayed within 30 px of the down point on both axes. A tap reports the renderer's
            // current face with index 0.
            if (flip) {
                if (!dragStarted) {
                    touchX = event.getX();
                    touchY = event.getY();

                    float diffX = touchX - downX;
                    float diffY = touchY - downY;
                    // catch tap
                    if (Math.abs(diffX) <= 30 && Math.abs(diffY) <= 30) {
                        if (selectListener != null)
                            selectListener.onPartSelected(0, renderer.getCurrentFace());
                    }
                }

                // Cleared so the next gesture can start a new drag.
                dragStarted = false;
            } else {

                // With part selection on, the release point is picked again. The listener hears
                // about it only when the press and the release hit the same part, so a drag ending
                // on another part does not count.
                if (partSelectionEnable && selectedPart >= 0) {

                    renderer.setPickPoint(new float[]{event.getX(), event.getY()});
                    requestRender();

                    while (renderer.pickRequested) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    DebugLog.logWarning(DebugLog.callerLocation(),"Touch up Selected Part : " + renderer.selectedIndex);

                    if (selectedPart == renderer.selectedIndex) {
                        selectListener.onPartSelected(renderer.selectedIndex, renderer.getSelectedPartName());
                    }

                    selectedPart = renderer.selectedIndex;
                }
            }

            downX = downY = 0;
        } else if (action == MotionEvent.ACTION_MOVE) // 2
        {
            touchX = event.getX();
            touchY = event.getY();

            if (!flip) {
                // Deltas since the previous event are scaled, then divided by the pointer's
                // distance from the view's top-left corner. Vertical motion goes to the first
                // angle and horizontal motion to the second. For example, a 20 px horizontal move
                // at (300, 400) gives 20*0.7/500 = 0.028.
                float posX = (touchX - downX) * scale;
                float angleY = (touchY - downY) * scale;

                // Vertical rotation is halved while the pick is -1, 0 or 1.
                if (renderer.selectedIndex <= 1)
                    angleY /= 2;

                float diagonal = (float) Math.sqrt((touchX * touchX) + (touchY * touchY));
                renderer.applyRotationAngles(angleY / diagonal, posX / diagonal, 0.f, 10);

                // Advancing the reference point makes each move apply only the motion since the
                // previous event.
                downX = touchX;
                downY = touchY;

            } else {
                // Only the first move past 30 px on either axis turns the model, along the
                // dominant axis. For example, a move of (45, -10) calls rotateLeftRight(45) once
                // for the whole gesture.
                if (!dragStarted) {
                    float diffX = touchX - downX;
                    float diffY = touchY - downY;

                    // start a drag once the finger moved past the threshold
                    if (Math.abs(diffX) > 30 || Math.abs(diffY) > 30) {
                        dragStarted = true;
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            renderer.rotateLeftRight((int) diffX);
                        } else {
                            renderer.rotateUpDown((int) diffY);
                        }
                    }
                }
            }

        }
        // Always consumes the event, so later moves and the release are delivered to this view.
        return true;
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        // Keeps a typed reference and gives the renderer a back-reference to this view. The
        // argument must be a SkinRenderer, or the cast throws ClassCastException.
        super.setRenderer(renderer);
        this.renderer = (SkinRenderer) renderer;
        this.renderer.surfaceView = this;
    }

    public void setSelectMode(boolean selectMode) {
        // Shows or hides the selection highlight directly on the renderer, so a renderer must be
        // attached.
        renderer.showSelection = selectMode;
    }

    public void setSelectedListener(View3DActivity.SelectListener listener) {
        this.selectListener = listener;
    }

    public Bitmap getCurrentCapturedImage() {
        if(renderer == null)
            return null;

        // Returns whatever the renderer's capture produces, or null with no renderer attached.
        Bitmap capturedImage = renderer.capture();

        DebugLog.logWarning(DebugLog.callerLocation(),"Current Captured.. " + (capturedImage != null ? capturedImage.getWidth() + ", " + capturedImage.getHeight() : "null..."));
        return capturedImage;
    }

    /**
     * Relays faces chosen in flip mode to the select listener with index -1, and does nothing when
     * no listener is set.
     */
    class FaceSelectionForwarder implements SkinRenderer.FaceSelectedListener {
        @Override
        public void onFaceSelected(String face) {
            if(selectListener != null)
                selectListener.onPartSelected(-1, face);
        }
    }
}
