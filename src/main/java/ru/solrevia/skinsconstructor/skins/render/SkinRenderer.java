/*
 * Draws a six-part box figure from a skin bitmap with fixed-function OpenGL ES (GL10), and serves
 * part picking, frame capture and a face-by-face view. loadSkin cuts each part's six faces, for
 * the base and the outer layer, into 72 slots of vertex, texture-coordinate and pixel buffers, and
 * the GL thread uploads them on the next frame. Other threads steer drawing through volatile
 * fields (model and part rotations, pick point, capture flag) that onDrawFrame reads each frame. A
 * pick draws the parts in flat red shades and reads back one pixel; a capture reads back the whole
 * frame while the calling thread waits.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SkinRenderer implements GLSurfaceView.Renderer {
    // Indexed as View3DActivity numbers them.
    static final String[] PARTS = {"SKIN_HEAD", "SKIN_BODY", "SKIN_ARM_L", "SKIN_ARM_R", "SKIN_LEG_L", "SKIN_LEG_R"};
    /**
     * Order of the six faces within each part's slots; the CORNERS rows follow the same order.
     */
    private static final String[] FACES = {"TOP", "RIGHT", "FRONT", "LEFT", "BACK", "BOTTOM"};
    // Faces in front as the model is turned by one face at a time.
    private static final String[] RING = {"FRONT", "LEFT", "BACK", "RIGHT"};

    // Each part's box {x, y, z, width, height, depth} and joint {x, y, z}, in skin pixels.
    private static final float[][] BOXES = {{-4, 24, -4, 8, 8, 8}, {-4, 12, -2, 8, 12, 4}, {4, 12, -2, 4, 12, 4},
            {-8, 12, -2, 4, 12, 4}, {0, 0, -2, 4, 12, 4}, {-4, 0, -2, 4, 12, 4}};
    /**
     * Point each part turns about, for example the head at its base (0, 24, 0) and each leg at its
     * top. The boxes stack from y 0 at the feet to 32 at the top of the head.
     */
    private static final float[][] JOINTS = {{0, 24, 0}, {0, 18, 0}, {6, 22, 0}, {-6, 22, 0}, {2, 12, 0}, {-2, 12, 0}};

    // Corners of each face as {x, y, z} picks of the box's low (0) or high (1) side, in strip order
    // top left, bottom left, top right, bottom right, as the face is seen from outside.
    private static final int[][] CORNERS = {{0, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1}, {0, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1},
            {0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1}, {1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 0, 0},
            {1, 1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1}};

    // Every face is uploaded into a texture of this size; the outer layer stands this far out.
    private static final int TEXTURE_SIZE = 16;
    /**
     * The outer layer's boxes grow by this on every side, so the 8-wide head becomes 9 wide and
     * encloses the base layer.
     */
    private static final float OVERLAY_INFLATE = 0.5f;
    /**
     * The camera stands this far from the model along z, and the far plane lies at twice this.
     */
    private static final float DISTANCE = 80;
    /**
     * Turn about y added each frame while auto-rotating, in the angle units
     * Quaternion.fromAxisAngle takes.
     */
    private static final float AUTO_TURN = 0.01f;

    /**
     * Flip mode: orthographic projection, turns only by whole 90-degree steps, and no auto-turn.
     */
    boolean orthographic;
    boolean showSelection;
    /**
     * Part index from the last pick, or -1 for none; the GL thread writes it and other threads
     * read it.
     */
    volatile int selectedIndex = -1;
    volatile boolean pickRequested;
    /**
     * capture calls requestRender on it without a null check, so it must be set first.
     */
    SkinSurfaceView surfaceView;

    Bitmap skin;
    /**
     * Replaced by a new object rather than changed in place, so the GL thread reads either the old
     * rotation or the new one.
     */
    volatile Quaternion modelRotation = new Quaternion();
    volatile Quaternion[] partRotations = toRotations(null);
    boolean drawOverlay;

    // Per layer, part and face: the vertices, texture coordinates, pixels and texture name.
    private final FloatBuffer[] vertices = new FloatBuffer[2 * 36];
    private final FloatBuffer[] texCoords = new FloatBuffer[2 * 36];
    private final ByteBuffer[] pixels = new ByteBuffer[2 * 36];
    /**
     * GL texture names; they belong to the current GL context and are regenerated whenever
     * uploadTextures runs.
     */
    private final int[] textures = new int[2 * 36];
    private volatile boolean texturesDirty;

    private volatile boolean autoRotate;
    private boolean suspended;
    private boolean partSelectMode;
    private float fovAdjust = 1;
    private int width, height;
    /**
     * Quarter turns in flip mode; pitchStep stays within -1..1.
     */
    private int yawStep, pitchStep;

    /**
     * Touch point {x, y} in view pixels, with y counted from the top.
     */
    private volatile float[] pickPoint;
    private volatile boolean captureRequested;
    /**
     * Part rotations for the captured frame only; null means partRotations.
     */
    private volatile Quaternion[] frameRotations;
    private Bitmap captured;

    private OnCompleteListener completeListener;
    /**
     * Makes the complete listener fire only on the first frame drawn with a skin.
     */
    private boolean completed;
    private FaceSelectedListener faceSelectedListener;

    public SkinRenderer(Context context) {
    }

    /**
     * Runs on the caller's thread and builds only buffers, because GL calls belong on the render
     * thread; the upload happens on the next frame through texturesDirty. cutSkinParts must return
     * all six faces for each part, each at most 16 pixels on a side.
     */
    public void loadSkin(String model, Bitmap skin) {
        this.skin = skin;

        for (int layer = 0; layer < 2; layer++) {
            for (int part = 0; part < PARTS.length; part++) {
                HashMap<String, Bitmap> faces = SkinTextures.cutSkinParts(skin, model, PARTS[part], layer == 1);
                for (int face = 0; face < FACES.length; face++) {
                    int i = (layer * PARTS.length + part) * FACES.length + face;
                    Bitmap texture = faces.get(FACES[face]);
                    // The face fills only part of the 16 x 16 texture; an 8 x 8 head face gives u
                    // = v = 0.5.
                    float u = (float) texture.getWidth() / TEXTURE_SIZE, v = (float) texture.getHeight() / TEXTURE_SIZE;
                    texCoords[i] = floatBuffer(new float[]{0, 0, 0, v, u, 0, u, v});
                    // Inflation is 0 for the base layer and 0.5 for the outer one.
                    vertices[i] = floatBuffer(faceVertices(BOXES[part], CORNERS[face], layer * OVERLAY_INFLATE));
                    pixels[i] = texturePixels(texture);
                }
            }
        }

        texturesDirty = true;
    }

    private static float[] faceVertices(float[] box, int[] corners, float inflate) {
        // For example, the head box with the TOP corners {0,1,0, 0,1,1, ...} gives (-4, 32, -4),
        // then (-4, 32, 4), and so on; with inflation 0.5 the first corner becomes (-4.5, 32.5,
        // -4.5).
        float[] result = new float[12];
        for (int i = 0; i < 12; i++) {
            int axis = i % 3;
            result[i] = corners[i] == 0 ? box[axis] - inflate : box[axis] + box[axis + 3] + inflate;
        }
        return result;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // GL pointer calls need a direct buffer in native byte order; the position is reset so GL
        // reads from the start.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    // RGBA bytes of the face, in the top left corner of the texture.
    private static ByteBuffer texturePixels(Bitmap face) {
        // The rest of the texture stays zero, that is alpha 0, which the alpha test drops. A face
        // wider or taller than 16 would set the position past the capacity and throw.
        ByteBuffer buffer = ByteBuffer.allocateDirect(TEXTURE_SIZE * TEXTURE_SIZE * 4);
        for (int y = 0; y < face.getHeight(); y++) {
            for (int x = 0; x < face.getWidth(); x++) {
                int color = face.getPixel(x, y);
                buffer.position((y * TEXTURE_SIZE + x) * 4);
                // ARGB int to RGBA bytes; for example 0x80FF2010 gives FF 20 10 80, with >>>
                // taking the alpha from the top byte.
                buffer.put((byte) (color >> 16)).put((byte) (color >> 8)).put((byte) color).put((byte) (color >>> 24));
            }
        }
        buffer.position(0);
        return buffer;
    }

    /**
     * With null, every part gets the identity {1, 0, 0, 0}. Otherwise the map must hold a
     * four-float array for every name in PARTS; each array is normalized.
     */
    private static Quaternion[] toRotations(HashMap offsets) {
        Quaternion[] rotations = new Quaternion[PARTS.length];
        for (int i = 0; i < PARTS.length; i++) {
            float[] q = offsets == null ? new float[]{1, 0, 0, 0} : (float[]) offsets.get(PARTS[i]);
            rotations[i] = new Quaternion(q[0], q[1], q[2], q[3]).normalize();
        }
        return rotations;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glDisable(GL10.GL_DITHER);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_ALPHA_TEST);
        // Texels with alpha 0.5 or less are not drawn, so transparent parts of the outer layer
        // leave the base layer visible.
        gl.glAlphaFunc(GL10.GL_GREATER, 0.5f);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // A new surface comes with a new GL context that holds none of the old textures, so they
        // are uploaded again.
        texturesDirty = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept for the aspect ratio, the pick row flip and the frame read-back.
        this.width = width;
        this.height = height;
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Each flag is read once, so a request that arrives during this frame waits for the next
        // one and is not half handled.
        boolean pick = pickRequested, capture = captureRequested;

        if (texturesDirty && skin != null)
            uploadTextures(gl);

        // Multiplying on the left turns the model about the fixed y axis, whatever its current
        // orientation.
        if (autoRotate && !suspended && !orthographic)
            modelRotation = Quaternion.fromAxisAngle(0, 1, 0, AUTO_TURN).multiply(modelRotation).normalize();

        Quaternion[] rotations = capture && frameRotations != null ? frameRotations : partRotations;

        if (pick) {
            drawModel(gl, rotations, true);
            ByteBuffer pixel = ByteBuffer.allocateDirect(4);
            // GL rows count from the bottom, so with height 1000 a touch at y 10 reads row 989.
            gl.glReadPixels((int) pickPoint[0], height - 1 - (int) pickPoint[1], 1, 1,
                    GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixel);
            selectedIndex = partAt(pixel);
            pickRequested = false;
        }

        // The normal draw clears the pick image, so the flat colours never reach the screen.
        drawModel(gl, rotations, false);

        if (capture) {
            captured = readFrame(gl);
            // Clearing the flag after captured is set releases the thread waiting in capture.
            captureRequested = false;
        }

        if (!completed && completeListener != null && skin != null) {
            completed = true;
            completeListener.onComplete();
        }
    }

    private void uploadTextures(GL10 gl) {
        // The old names are freed first; on the first upload they are all 0, which
        // glDeleteTextures ignores.
        gl.glDeleteTextures(textures.length, textures, 0);
        gl.glGenTextures(textures.length, textures, 0);
        for (int i = 0; i < textures.length; i++) {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
            // Nearest filtering keeps each skin pixel a sharp square.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
            gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEXTURE_SIZE, TEXTURE_SIZE, 0,
                    GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels[i]);
        }
        texturesDirty = false;
    }

    // For picking, each part is drawn in a flat colour of its own: red (index + 1) * 40.
    static int partAt(ByteBuffer pixel) {
        int red = pixel.get(0) & 0xff;
        for (int part = 0; part < PARTS.length; part++) {
            if (red == (part + 1) * 40 && pixel.get(1) == 0 && pixel.get(2) == 0)
                return part;
        }
        return -1;
    }

    private void drawModel(GL10 gl, Quaternion[] rotations, boolean pick) {
        gl.glClearColor(0, 0, 0, 0);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // For example, 1080 x 1920 gives 0.5625, so the orthographic view spans x from -11.25 to
        // 11.25.
        float aspect = (float) width / height;
        if (orthographic)
            gl.glOrthof(-20 * aspect, 20 * aspect, -20, 20, 1, 2 * DISTANCE);
        else
            GLU.gluPerspective(gl, 60 / fovAdjust, aspect, 1, 2 * DISTANCE);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glTranslatef(0, 0, -DISTANCE);
        if (orthographic) {
            // Pitch turns are applied before yaw turns, about the camera's axes.
            gl.glRotatef(90 * pitchStep, 1, 0, 0);
            gl.glRotatef(-90 * yawStep, 0, 1, 0);
        } else {
            rotate(gl, modelRotation);
        }
        // Moves the middle of the 32-high figure to the origin, so turns keep it centred.
        gl.glTranslatef(0, -16, 0);

        // Picking needs flat colours, so texturing is off and only the base layer is drawn.
        if (pick)
            gl.glDisable(GL10.GL_TEXTURE_2D);
        else
            gl.glEnable(GL10.GL_TEXTURE_2D);

        // Nothing to draw before a skin is loaded.
        int layers = skin == null ? 0 : drawOverlay && !pick ? 2 : 1;
        for (int layer = 0; layer < layers; layer++) {
            for (int part = 0; part < PARTS.length; part++) {
                // With texturing on, this colour multiplies the texels, so the highlight tints the
                // selected part yellow.
                if (pick)
                    gl.glColor4f((part + 1) * 40 / 255f, 0, 0, 1);
                else if (partSelectMode && showSelection && part == selectedIndex)
                    gl.glColor4f(1, 1, 0.6f, 1);
                else
                    gl.glColor4f(1, 1, 1, 1);

                float[] joint = JOINTS[part];
                // Translating to the joint, turning, and translating back makes the part turn
                // about its joint and not about the origin.
                gl.glPushMatrix();
                gl.glTranslatef(joint[0], joint[1], joint[2]);
                rotate(gl, rotations[part]);
                gl.glTranslatef(-joint[0], -joint[1], -joint[2]);
                for (int face = 0; face < FACES.length; face++) {
                    int i = (layer * PARTS.length + part) * FACES.length + face;
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords[i]);
                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices[i]);
                    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
                }
                gl.glPopMatrix();
            }
        }
    }

    private static void rotate(GL10 gl, Quaternion q) {
        // The identity has a zero axis, which glRotatef cannot turn about, so the call is skipped.
        if (q.getX() != 0 || q.getY() != 0 || q.getZ() != 0)
            gl.glRotatef(-q.getAngle(), q.getX(), q.getY(), q.getZ());
    }

    private Bitmap readFrame(GL10 gl) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);

        // GL rows run from the bottom up.
        int[] colors = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Output row y comes from GL row height - 1 - y; in a 2 x 2 frame, output row 0
                // reads bytes from index ((1 * 2) + x) * 4.
                int i = ((height - 1 - y) * width + x) * 4;
                colors[y * width + x] = (buffer.get(i + 3) & 0xff) << 24 | (buffer.get(i) & 0xff) << 16
                        | (buffer.get(i + 1) & 0xff) << 8 | (buffer.get(i + 2) & 0xff);
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    // The next frame is read back; the caller waits for it.
    public synchronized Bitmap capture() {
        // The caller sleeps until the GL thread clears the flag, so this must not run on the GL
        // thread, where it would never return. synchronized allows only one capture at a time.
        captureRequested = true;
        surfaceView.requestRender();
        while (captureRequested) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Rotations set for this capture apply to one frame only.
        frameRotations = null;
        return captured;
    }

    // The next frame is drawn and read back with the given part rotations.
    public synchronized Bitmap captureWithOffsets(HashMap offsets) {
        // capture is entered again under the same lock, which Java allows.
        frameRotations = toRotations(offsets);
        return capture();
    }

    public void applyOffsets(HashMap offsets) {
        // Unlike captureWithOffsets, these rotations stay for every later frame.
        partRotations = toRotations(offsets);
    }

    public void applyRotationAngles(float angleX, float angleY, float angleZ, int factor) {
        // Turns about x, then y, then z, each scaled by factor; the product multiplies the current
        // rotation on the left.
        Quaternion turn = Quaternion.fromAxisAngle(1, 0, 0, angleX * factor)
                .multiply(Quaternion.fromAxisAngle(0, 1, 0, angleY * factor))
                .multiply(Quaternion.fromAxisAngle(0, 0, 1, angleZ * factor));
        modelRotation = turn.multiply(modelRotation).normalize();
    }

    public void setPickPoint(float[] point) {
        // The point is stored before the flag, so when the GL thread sees the flag the point is
        // already there.
        pickPoint = point;
        pickRequested = true;
    }

    public String getSelectedPartName() {
        // The volatile field is read once, so the check and the index use the same value.
        int index = selectedIndex;
        return index >= 0 ? PARTS[index] : null;
    }

    // Shows the selection just made.
    public void commitPickedPart() {
        if (surfaceView != null)
            surfaceView.requestRender();
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setPartSelectMode(boolean partSelectMode) {
        this.partSelectMode = partSelectMode;
    }

    public void setFovAdjust(float fovAdjust) {
        this.fovAdjust = fovAdjust;
    }

    public void setDrawOverlay(boolean drawOverlay) {
        this.drawOverlay = drawOverlay;
    }

    public void setOverlayEnabled(boolean enabled) {
        setDrawOverlay(enabled);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    public void setFaceSelectedListener(FaceSelectedListener listener) {
        this.faceSelectedListener = listener;
    }

    // Flip mode: the model face-on, turned by one face at a time.
    public void showModel() {
        // Back to the front view.
        yawStep = 0;
        pitchStep = 0;
    }

    public void rotateLeftRight(int distance) {
        // Only the sign counts: any distance to the right is one step, and 0 changes nothing but
        // still reports the face.
        yawStep -= Integer.signum(distance);
        selectFace(getCurrentFace());
    }

    public void rotateUpDown(int distance) {
        // Limited to one step up or down; from pitchStep 1, a further step up stays at 1.
        pitchStep = Math.max(-1, Math.min(1, pitchStep + Integer.signum(distance)));
        selectFace(getCurrentFace());
    }

    public String getCurrentFace() {
        if (pitchStep != 0)
            return pitchStep > 0 ? "TOP" : "BOTTOM";
        // floorMod keeps negative steps in range: yawStep -1 gives index 3, RIGHT, and yawStep 1
        // gives LEFT. Any pitch step wins over the yaw.
        return RING[Math.floorMod(yawStep, RING.length)];
    }

    // Reports the face; null selects none.
    public void selectFace(String face) {
        // Nothing is reported without a listener.
        if (face != null && faceSelectedListener != null)
            faceSelectedListener.onFaceSelected(face);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface FaceSelectedListener {
        void onFaceSelected(String face);
    }
}
