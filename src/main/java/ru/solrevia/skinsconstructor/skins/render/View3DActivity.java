/*
 * Shows a skin image as a full-screen, auto-rotating 3D model. The skin bytes come from the
 * launching intent or from saved state and are decoded to a bitmap. The bitmap is brought to a
 * 64x64 layout, re-encoded as PNG and handed to a SkinRenderer hosted in a SkinSurfaceView inside
 * the container. Toolbar icons are wired to listener objects, each built with this activity, which
 * call back into the save, share, outer-layer toggle and back paths here. The AdManager singleton
 * follows the banner lifecycle, and a back press is consumed whenever it shows an interstitial.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import ru.solrevia.animatronicsskins.R;
import ru.solrevia.skinsconstructor.AdManager;
import ru.solrevia.skinsconstructor.SaveSkinDialog;
import ru.solrevia.skinsconstructor.SkinUtils;

public class View3DActivity extends Activity {

    private LinearLayout viewerContainer;
    private String fileName;
    /**
     * Raw bytes as received. They are saved and restored unchanged, so a recreated activity runs
     * the size normalization again.
     */
    private byte[] fileBytes;
    private Bitmap skinBitmap;
    private String selectedPart;
    private String modelName;
    private ImageView clothesIcon;
    /**
     * Starts true. It decides the renderer overlay flag when the viewer is built and which clothes
     * icon the toolbar shows, and toggleOuterLayer flips it.
     */
    private boolean outerLayerVisible = true;
    SkinSurfaceView view3D;
    SkinRenderer renderer;
    /**
     * Stays false in this class and is only passed to the view in initViewer.
     */
    private boolean partSelectionEnabled = false;
    private SelectListener selectListener = new PartSelectListener(this);

    /**
     * Five maps, kept in the order they are added. Each maps the six part keys used in initViewer
     * to a four-float array.
     */
    static final ArrayList<HashMap> rotationPresets = new ArrayList<>();

    static {
        // This first preset gives every part the same {1, 0, 0, 0} value; the later presets vary
        // per part.
        HashMap<String, float[]> quatOrig = new HashMap<>();
        quatOrig.put("SKIN_LEG_R", new float[]{1f, 0f, 0f, 0f});
        quatOrig.put("SKIN_LEG_L", new float[]{1f, 0f, 0f, 0f});
        quatOrig.put("SKIN_ARM_R", new float[]{1f, 0f, 0f, 0f});
        quatOrig.put("SKIN_ARM_L", new float[]{1f, 0f, 0f, 0f});
        quatOrig.put("SKIN_HEAD", new float[]{1f, 0f, 0f, 0f});
        quatOrig.put("SKIN_BODY", new float[]{1f, 0f, 0f, 0f});
        rotationPresets.add(quatOrig);


        HashMap<String, float[]> quatFight = new HashMap<>();
        quatFight.put("SKIN_LEG_R", new float[]{0.89056146f, 0.5127468f, 0.11757702f, 0.09538164f});
        quatFight.put("SKIN_LEG_L", new float[]{0.9458451f,  0.2292861f,  -0.22526388f,  -0.045399264f});
        quatFight.put("SKIN_ARM_R", new float[]{0.7351275f, 0.4914891f,  0.24182235f,  0.39943463f});
        quatFight.put("SKIN_ARM_L", new float[]{0.53189284f,  0.6799792f, -0.4759623f,  -0.16786362f});
        quatFight.put("SKIN_HEAD", new float[]{1f, 0f, 0f, 0f});
        quatFight.put("SKIN_BODY", new float[]{1f, 0f, 0f, 0f});
        rotationPresets.add(quatFight);


        HashMap<String, float[]> quatWave = new HashMap<>();
        quatWave.put("SKIN_LEG_R", new float[]{0.9729554f, -0.17940412f, 0.012184774f, 0.1449948f});
        quatWave.put("SKIN_LEG_L", new float[]{0.97879684f, -0.20475f, 0.0034137974f, 0.0047449935f});
        quatWave.put("SKIN_ARM_R", new float[]{0.37413788f, 0.80091035f, -0.34255487f, 0.31815028f});
        quatWave.put("SKIN_ARM_L", new float[]{0.4397106f, 0.8819804f, -0.1691251f, -0.012722394f});
        quatWave.put("SKIN_HEAD", new float[]{0.9565596f, 0.2649472f, -0.107496984f, -0.0569301f});
        quatWave.put("SKIN_BODY", new float[]{0.9219871f, -0.29619366f, -0.20858422f, 0.13675456f});
        rotationPresets.add(quatWave);


        HashMap<String, float[]> quatMishka = new HashMap<>();
        quatMishka.put("SKIN_LEG_R", new float[]{0.69669676f, 0.7109415f, 0.07648967f, 0.057665322f});
        quatMishka.put("SKIN_LEG_L", new float[]{0.7194714f,  0.69347525f,  -0.0149209f,  0.0350787f});
        quatMishka.put("SKIN_ARM_R", new float[]{0.97088856f, 0.11284793f,  -0.14384644f,  0.1547547f});
        quatMishka.put("SKIN_ARM_L", new float[]{0.9919256f,  0.08756049f, -0.0017471879f,  -0.09172651f});
        quatMishka.put("SKIN_HEAD", new float[]{0.9926856f, -0.12025606f, -0.010507934f, -0.0018267899f});
        quatMishka.put("SKIN_BODY", new float[]{0.9855581f, -0.10397133f, 0.13053563f, 0.028736172f});
        rotationPresets.add(quatMishka);


        HashMap<String, float[]> quatGitlers = new HashMap<>();
        quatGitlers.put("SKIN_LEG_R", new float[]{0.97877663f, 0.194712f, -0.06340923f, 0.007932508f});
        quatGitlers.put("SKIN_LEG_L", new float[]{0.9899411f, -0.13598476f, -0.0386494f, 0.005571018f});
        quatGitlers.put("SKIN_ARM_R", new float[]{0.7524441f, 0.65814686f,  -0.013395989f,   0.02216013f});
        quatGitlers.put("SKIN_ARM_L", new float[]{0.80548674f, 0.5923842f, 0.0043073148f,  -0.015921872f});
        quatGitlers.put("SKIN_HEAD", new float[]{0.9740007f, -0.22080979f, -0.048766166f, -0.013698816f});
        quatGitlers.put("SKIN_BODY", new float[]{0.9873634f, -0.06602695f, -0.14402421f, -0.003329952f});
        rotationPresets.add(quatGitlers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is laid out without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_view);

        viewerContainer = findViewById(R.id.viewer_container);

        // Saved state is checked first and uses the same keys that onSaveInstanceState writes, so
        // a recreated activity shows the same skin.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("EXTRA_FILENAME");
            fileBytes = savedInstanceState.getByteArray("EXTRA_FILE");
        } else {
            if (getIntent().hasExtra("EXTRA_FILE")) {
                fileName = getIntent().getStringExtra("EXTRA_FILENAME");
                fileBytes = getIntent().getByteArrayExtra("EXTRA_FILE");
            }
        }

        // The activity needs decodable image bytes under EXTRA_FILE, because fileBytes.length and
        // the decoded bitmap are used directly.
        Bitmap bitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);

        // The viewer is built before the toolbar, so view3D and renderer already exist when any
        // toolbar listener can fire.
        applySkinBitmap(bitmap);

        initToolbar();

        postSetup();
    }

    private void postSetup() {
        // Posting to a new main-thread Handler defers the ad load until after onCreate and the
        // current message have finished.
        new Handler().post(new AdLoadRunnable(this));
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        // Stores the original bytes rather than the normalized bitmap.
        savedState.putByteArray("EXTRA_FILE", fileBytes);
        savedState.putString("EXTRA_FILENAME", fileName);

        super.onSaveInstanceState(savedState);
    }

    @Override
    public void onBackPressed() {
        // When the call reports true, the press is consumed and the activity stays open.
        if (!AdManager.getInstance().showInterstitialIfLoaded()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 104 is handled; any other code falls through with no action.
            case 104: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savePhoto();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionDialog();
                }
            }
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.permission_msg);
        builder.setPositiveButton(R.string.allow, new OpenAppSettingsListener(this));
        builder.setNegativeButton(R.string.refuse, new DismissDialogListener(this));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    private void initToolbar() {
        TextView nameText = findViewById(R.id.tv_toolbar_name);
        nameText.setText(fileName);

        ImageView saveIcon = findViewById(R.id.iv_save);
        clothesIcon = findViewById(R.id.iv_clothes);
        ImageView backIcon = findViewById(R.id.iv_back);
        ImageView shareIcon = findViewById(R.id.iv_share);

        saveIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_save_black_24dp, getTheme()));

        // The black variant means the outer layer is shown. toggleOuterLayer repeats this choice,
        // so the two must stay in sync.
        if (outerLayerVisible) {
            clothesIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_clothes_black, getTheme()));
        } else {
            clothesIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_clothes, getTheme()));
        }

        backIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_arrow_back_black_24dp, getTheme()));
        shareIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_share, getTheme()));

        saveIcon.setOnClickListener(new StoragePermissionClickListener(this));

        clothesIcon.setOnClickListener(new OuterLayerClickListener(this));

        backIcon.setOnClickListener(new BackClickListener(this));

        shareIcon.setOnClickListener(new ExportClickListener(this));
    }

    final void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Each share overwrites cache/images/shared_image.png. FileProvider only issues a URI if
        // this file lies under a path configured for the given authority, and otherwise throws.
        File imagePath = new File(getCacheDir(), "images");
        FileOutputStream fos;
        try {
            imagePath.mkdirs();
            File image = new File(imagePath, "shared_image.png");
            fos = new FileOutputStream(image);
            try {
                // If capture returns null, the chooser still opens, but without EXTRA_STREAM.
                Bitmap bitmap = renderer.capture();
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    Uri bmpUri = FileProvider.getUriForFile(this, "ru.solrevia.animatronicsskins", image);
                    share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();

                return;
            } finally {
                fos.close();
            }

            try {
                // Runs only after the PNG has been flushed and the stream closed.
                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void savePhoto() {
        // The saved name is prefixed, for example fileName "steve.png" becomes "photo_steve.png".
        // The captured bitmap goes to PNG encoding without a null check.
        SaveSkinDialog.show(this, "photo_" + fileName, SkinUtils.bitmapToPngBytes(renderer.capture()));
    }

    final void toggleOuterLayer() {
        // The new state is pushed to the view first, then the icon is updated to match.
        outerLayerVisible = !outerLayerVisible;

        view3D.setOuterVisible(outerLayerVisible);

        if (outerLayerVisible) {
            clothesIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_clothes_black, getTheme()));
        } else {
            clothesIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_clothes, getTheme()));
        }
    }

    private void applySkinBitmap(Bitmap bitmap) {
        // Only 64x64 and 64x32 are used as they are. Any other size is scaled to width 64, with
        // height 64 if square and 32 otherwise, then passed back in. For example, 128x128 becomes
        // 64x64 and 100x30 becomes 64x32, so the recursion always ends after one step.
        if (bitmap.getHeight() == 64 && bitmap.getWidth() == 64) {
            setSkinBitmap(bitmap);
        } else if (bitmap.getHeight() == 32 && bitmap.getWidth() == 64) {
            bitmap = convert32To64(bitmap);

            setSkinBitmap(bitmap);
        } else {
            // Other sizes, such as high resolution skins, are scaled to the 64 pixel wide layouts.
            applySkinBitmap(Bitmap.createScaledBitmap(bitmap, 64, bitmap.getHeight() == bitmap.getWidth() ? 64 : 32, false));
        }
    }

    private Bitmap convert32To64(Bitmap bitmap32) {
        // A transparent 64x64 ARGB canvas receives the 32-row image unchanged in its top half. The
        // lower half gets mirrored copies of leg and arm strips.
        Bitmap bmpSkin64 = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmpSkin64.setHasAlpha(true);

        Canvas canvasSkin = new Canvas(bmpSkin64);

        canvasSkin.drawColor(Color.TRANSPARENT);

        // Each block has its own try, so a failure while copying one group still lets the next
        // group be attempted.
        try {
            canvasSkin.drawBitmap(bitmap32, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each 4x16 strip from rows 16 to 31 is mirrored and drawn at row 48. Leg strips at x
            // 0 to 12 move by +16, so the strip at x 4 lands at x 20.
            Bitmap bmpSkinRightLeg = Bitmap.createBitmap(bitmap32, 0, 16, 4, 16);
            bmpSkinRightLeg = flipHorizontal(bmpSkinRightLeg);
            canvasSkin.drawBitmap(bmpSkinRightLeg, 16, 48, null);
            Bitmap bmpSkinRightLegLeft = Bitmap.createBitmap(bitmap32, 4, 16, 4, 16);
            bmpSkinRightLegLeft = flipHorizontal(bmpSkinRightLegLeft);
            canvasSkin.drawBitmap(bmpSkinRightLegLeft, 20, 48, null);
            Bitmap bmpSkinRightLegFront = Bitmap.createBitmap(bitmap32, 8, 16, 4, 16);
            bmpSkinRightLegFront = flipHorizontal(bmpSkinRightLegFront);
            canvasSkin.drawBitmap(bmpSkinRightLegFront, 24, 48, null);
            Bitmap bmpSkinRightLegRight = Bitmap.createBitmap(bitmap32, 12, 16, 4, 16);
            bmpSkinRightLegRight = flipHorizontal(bmpSkinRightLegRight);
            canvasSkin.drawBitmap(bmpSkinRightLegRight, 28, 48, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Arm strips at x 40 to 52 move by -8 when drawn at row 48, so the strip at x 40 lands
            // at x 32.
            Bitmap bmpSkinRightArm = Bitmap.createBitmap(bitmap32, 40, 16, 4, 16);
            bmpSkinRightArm = flipHorizontal(bmpSkinRightArm);
            canvasSkin.drawBitmap(bmpSkinRightArm, 32, 48, null);
            Bitmap bmpSkinRightArmLeft = Bitmap.createBitmap(bitmap32, 44, 16, 4, 16);
            bmpSkinRightArmLeft = flipHorizontal(bmpSkinRightArmLeft);
            canvasSkin.drawBitmap(bmpSkinRightArmLeft, 36, 48, null);
            Bitmap bmpSkinRightArmFront = Bitmap.createBitmap(bitmap32, 48, 16, 4, 16);
            bmpSkinRightArmFront = flipHorizontal(bmpSkinRightArmFront);
            canvasSkin.drawBitmap(bmpSkinRightArmFront, 40, 48, null);
            Bitmap bmpSkinRightArmRight = Bitmap.createBitmap(bitmap32, 52, 16, 4, 16);
            bmpSkinRightArmRight = flipHorizontal(bmpSkinRightArmRight);
            canvasSkin.drawBitmap(bmpSkinRightArmRight, 44, 48, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmpSkin64;
    }

    public Bitmap flipHorizontal(Bitmap src) {
        Matrix m = new Matrix();
        // A scale of -1 on x mirrors each strip. createBitmap with this matrix returns a bitmap of
        // the same size, shifted back into view.
        m.preScale(-1, 1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    private void setSkinBitmap(Bitmap bitmap) {
        // The bitmap takes a round trip through PNG bytes before the viewer decodes it. The
        // completion listener can only be set after initViewer, because that is where renderer is
        // created.
        initViewer(SkinUtils.bitmapToPngBytes(bitmap));

        renderer.setOnCompleteListener(new ActivityCompleteListener(this));
    }

    private void initViewer(byte[] fileBytes) {
        // Always the head, so partIndex below is always 0 here. The mapping is head 0, body 1,
        // left arm 2, right arm 3, left leg 4, right leg 5, and any other string keeps 0.
        selectedPart = "SKIN_HEAD";
        modelName = "STEVE";

        try {
            // On OutOfMemoryError, skinBitmap keeps its earlier value, null on the first call, and
            // that value is passed to loadSkin.
            skinBitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }

        view3D = new SkinSurfaceView(this);
        renderer = new SkinRenderer(this);
        renderer.loadSkin(modelName, skinBitmap);

        // The overlay flag is applied before the renderer is attached, so the first frame matches
        // the toolbar icon.
        renderer.setDrawOverlay(outerLayerVisible);

        view3D.setRenderer(renderer);
        view3D.setSelectedListener(selectListener);
        view3D.setPartSelectionEnable(partSelectionEnabled);
        view3D.setPerspective(2f);
        view3D.setAutoRotate(true);

        int partIndex = 0;

        if (selectedPart.contentEquals("SKIN_HEAD")) {
            partIndex = 0;
        } else if (selectedPart.contentEquals("SKIN_BODY")) {
            partIndex = 1;
        } else if (selectedPart.contentEquals("SKIN_ARM_L")) {
            partIndex = 2;
        } else if (selectedPart.contentEquals("SKIN_ARM_R")) {
            partIndex = 3;
        } else if (selectedPart.contentEquals("SKIN_LEG_L")) {
            partIndex = 4;
        } else if (selectedPart.contentEquals("SKIN_LEG_R")) {
            partIndex = 5;
        }

        view3D.setSelectedPart(partIndex);
        view3D.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // The view only appears once added to the container, which was found in onCreate before
        // this runs.
        viewerContainer.addView(view3D);
    }

    public void startWorker() {
        // PoseButtonsLoader runs on a new background thread rather than the UI thread.
        new Thread(new PoseButtonsLoader(this)).start();
    }

    /**
     * One shared listener instance, created with this activity when the field is initialized.
     */
    View.OnClickListener poseButtonClickListener = new PoseButtonClickListener(this);

    @Override
    protected void onResume() {
        super.onResume();

        // Called after super.onResume; onPause pauses the banner before super.onPause, mirroring
        // this order.
        AdManager.getInstance().resumeBanner();
    }

    @Override
    protected void onPause() {
        AdManager.getInstance().pauseBanner();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroying the banner here ends the AdManager banner work begun while this activity was
        // shown.
        AdManager.getInstance().destroyBanner();

        super.onDestroy();
    }

    /**
     * A callback taking a part index and name. The selectListener field supplies the
     * implementation given to the view in initViewer.
     */
    public interface SelectListener {
        void onPartSelected(int part, String name);
    }
}
