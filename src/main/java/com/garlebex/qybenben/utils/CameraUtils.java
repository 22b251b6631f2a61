/*
 * Avatar image helpers. takePhoto writes the camera output to a new cache file and remembers its
 * path in the static imagePath, which the caller reads when request code 0 returns. pickPhoto
 * opens the gallery under request code 1. getImagePath turns the returned Uri into a readable file
 * path. loadCorrectedBitmap then decodes the file downsampled and upright, and bitmapToBase64
 * encodes it as JPEG text. Only one camera capture can be pending at a time, because a new
 * takePhoto overwrites imagePath.
 */
package com.garlebex.qybenben.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像：拍照（requestCode 0）、相册选择（requestCode 1）及图片处理
 */
public class CameraUtils {

    /**
     * Largest width or height allowed before the decode sample size is doubled.
     */
    private static final int MAX_SIZE = 800;

    /**
     * 拍照保存的图片路径
     */
    public static String imagePath;

    public static void takePhoto(Activity activity) {
        // Uses the internal cache when external storage has no cache directory; the timestamp
        // keeps names apart.
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "photo_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Lets the camera app write to the content Uri it receives.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 0);
    }

    public static void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1);
    }

    /**
     * content:// 或 file:// 转为文件路径；取不到路径时复制到缓存目录
     */
    public static String getImagePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // The DATA column can be missing, null or unreadable, so the path is trusted only
                // if the file can actually be read; otherwise the stream is copied.
                if (cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // Both streams close on every exit; an I/O error or a null stream gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 按缩放比例解码图片，并按 EXIF 方向旋转
     */
    public static Bitmap loadCorrectedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: 3000x2000 goes to sample 2 (1500 > 800), then to sample 4 (750 and 500 both
        // fit), so the decode is about 750x500; a failed bounds read leaves the size at -1, which
        // keeps the sample at 1.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are handled; any other EXIF value, including mirrored
            // ones, leaves the image as decoded.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // An unreadable EXIF block means the image is used unrotated.
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the rotated pixels; width and height swap for 90 and 270 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * JPEG 压缩后转 Base64，prefix 加在结果前
     */
    public static String bitmapToBase64(Bitmap bitmap, String prefix) {
        if (bitmap == null) {
            // A null bitmap returns "" without the prefix.
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 on one line; the JPEG is encoded at quality 80.
        return prefix + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
