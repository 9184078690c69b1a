/*
 * Turns an image file into JPEG bytes that fit upload limits and writes byte arrays to files,
 * through one shared instance. getimageForCardRecognize reads only the image bounds first. It then
 * decodes at a power-of-two sample size and lowers the JPEG quality in steps until the byte cap is
 * met.
 */
package com.ellafen.demo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture to an upload size: at most MAX_SIDE pixels a side, JPEG of at most MAX_BYTES.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 500 * 1024;

    private static final ImageCompressor instance = new ImageCompressor();

    public static ImageCompressor getInstance() {
        return instance;
    }

    public byte[] getimageForCardRecognize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side divided by it is at most MAX_SIDE. A
        // 4000×3000 photo tries 1, then 2, then 4, and decodes at 1000 px on the long side.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 90, 80, and on down to 10. At 10 the bytes are returned even if they are
        // still above MAX_BYTES.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bitmap is recycled once its bytes are written, so it must not be used after this.
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * Writes the bytes to fileName in the folder filePath; null when that fails.
     */
    public File byte2File(byte[] bytes, String filePath, String fileName) {
        File dir = new File(filePath);
        // The result of mkdirs is not checked. A folder that can't be made surfaces as the
        // IOException caught below, which returns null.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
