// Stands in for the edmodo image cropper's CropImageActivity (com.theartofdev.edmodo.cropper), which
// no registry serves: takes the image in CROP_IMAGE_EXTRA_SOURCE, or lets the user pick one when
// there is none, lets the user place the crop window, and hands the cropped JPEG back as a
// CropImage.ActivityResult (RESULT_OK, or 204 with the error).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    /** Longest side a picked image is decoded to, so large photos stay within memory. */
    private static final int MAX_DECODE_SIZE = 2048;

    private CropImageView cropImageView;
    private ProgressBar progressBar;
    private CropImageOptions options;
    /** The image being cropped, kept across recreation. */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        if (options.activityTitle != null && options.activityTitle.length() > 0) {
            setTitle(options.activityTitle);
        }

        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(options.guidelines);
        cropImageView.setShowCropOverlay(options.showCropOverlay);
        cropImageView.setAspectRatio(options.aspectRatioX, options.aspectRatioY);
        cropImageView.setFixedAspectRatio(options.fixAspectRatio);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        FrameLayout imageFrame = new FrameLayout(this);
        imageFrame.addView(cropImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageFrame.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(v -> cropImage());
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(imageFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        if (savedInstanceState != null && savedInstanceState.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE) != null) {
            loadImage((Uri) savedInstanceState.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        } else if (savedInstanceState == null) {
            if (source == null || Uri.EMPTY.equals(source)) {
                // The library's chooser also offers camera capture; this one lists only content
                // pickers.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(pick, getTitle()), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
            } else {
                loadImage(source);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        loadImage(data.getData());
    }

    /**
     * Decodes the image off the main thread, sampled down to MAX_DECODE_SIZE.
     */
    private void loadImage(Uri uri) {
        imageUri = uri;
        if (options.showProgressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Unlike the library, which turns the image by its EXIF orientation and first asks for
        // storage-read permission when the Uri needs it, this stub decodes the pixels as stored
        // and lets an unreadable Uri end as a 204 error.
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_DECODE_SIZE) {
                    decode.inSampleSize *= 2;
                }
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, decode);
                }
                if (bitmap == null) {
                    error = new IOException("Failed to decode image: " + uri);
                }
            } catch (IOException | SecurityException e) {
                error = e;
            }
            Bitmap loaded = bitmap;
            Exception failure = error;
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                if (failure != null) {
                    finishWithError(failure);
                } else {
                    cropImageView.setImageBitmap(loaded);
                }
            });
        }).start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, imageUri);
    }

    /**
     * Saves the crop as a JPEG in the cache directory and returns its file Uri.
     */
    private void cropImage() {
        // The library crops and writes the file in a background task and takes the output Uri,
        // format and quality from its options; here it all runs on the main thread and always
        // gives a JPEG at quality 90 in the cache directory.
        Bitmap cropped = cropImageView.getCroppedImage(options.outputRequestWidth, options.outputRequestHeight);
        if (cropped == null) {
            return;
        }
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
            finish();
        } catch (IOException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, error));
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
