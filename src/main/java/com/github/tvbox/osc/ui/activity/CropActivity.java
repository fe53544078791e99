/*
 * Decodes the image at the input URI, shows it, and on OK cuts its centre to the requested aspect
 * ratio, shrinks it to the maximum size if one is asked, writes it as JPEG to the output URI and
 * finishes with RESULT_OK and that URI. Any read, decode or write failure goes through fail() and
 * finishes with code 96 and the exception.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen: shows the picked image; on confirm, its centre is cut to the asked aspect ratio,
 * scaled down to the maximum size and written to the output URI. The result carries the output
 * URI, or (result code 96) the error.
 */
public class CropActivity extends AppCompatActivity {
    public static final String EXTRA = "com.kevin.crop.";
    public static final int RESULT_ERROR = 96;

    public Bitmap source;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        try (InputStream in = open(getIntent().getParcelableExtra(EXTRA + "InputUri"))) {
            // decodeStream returns null rather than throwing when the bytes are not an image,
            // hence the check below.
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            fail(e);
            return;
        }
        if (source == null) {
            fail(new IOException("Not an image"));
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(source);
        findViewById(R.id.btn_crop_ok).setOnClickListener(v -> crop());
    }

    public void crop() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        int width = source.getWidth();
        int height = source.getHeight();
        // Only one side is trimmed: a 1920x1080 image at ratio 1 has 1920 > 1080, so width becomes
        // 1080; at 16/9 on 1000x1000 the test fails, so height becomes round(1000 / 1.778) = 563.
        if (intent.getBooleanExtra(EXTRA + "AspectRatioSet", false)) {
            float ratio = intent.getFloatExtra(EXTRA + "AspectRatioX", 1) / intent.getFloatExtra(EXTRA + "AspectRatioY", 1);
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        // The offsets centre the cut: 1080 of 1920 wide starts at x = (1920 - 1080) / 2 = 420.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (intent.getBooleanExtra(EXTRA + "MaxSizeSet", false)) {
            // Scale is capped at 1, so images only shrink: a 1080x1080 crop with a 540x540 maximum
            // gives 0.5 and a 540x540 result, and max(1, ...) keeps each side at least one pixel.
            float scale = Math.min(1f, Math.min(intent.getIntExtra(EXTRA + "MaxSizeX", width) / (float) width,
                    intent.getIntExtra(EXTRA + "MaxSizeY", height) / (float) height));
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
        }
        // A URI with no scheme or a file scheme is written as a plain path; any other scheme goes
        // through the content resolver, as open() does when reading.
        try (OutputStream out = output.getScheme() == null || "file".equals(output.getScheme())
                ? new FileOutputStream(new File(output.getPath()))
                : getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No image given");
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private void fail(Exception e) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA + "Error", e));
        finish();
    }
}
