// Stand-in for uCrop's crop screen: no UI, center-crops the source to the asked aspect ratio.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap picture = BitmapFactory.decodeFile(source.getPath());
            if (picture == null) {
                throw new IOException("Cannot decode " + source);
            }
            int w = picture.getWidth();
            int h = picture.getHeight();
            float ratio = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, w) / request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, h);
            // Widest centered window of the ratio that fits the picture.
            int cw = Math.min(w, Math.round(h * ratio));
            int ch = Math.min(h, Math.round(w / ratio));
            Bitmap cropped = Bitmap.createBitmap(picture, (w - cw) / 2, (h - ch) / 2, cw, ch);
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
