/*
 * Lets the user take a photo or pick one from the gallery and turns the result into a file path in
 * the app's cache. show() opens a bottom sheet, and a click there starts the camera or the picker
 * with REQUEST_CAMERA or REQUEST_PHOTOS. The host Activity must pass its onActivityResult to
 * activityresult, which copies the picture to a file through getPath. With an UploadImageView the
 * path goes straight to that view. With an Activity the picture goes to a square crop, and on
 * REQUEST_CROP the host reads getImagePath. cameraUri carries the camera's target from the click
 * to the result, so the same instance must handle both.
 */
package com.ixdenex.oil.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixdenex.oil.R;
import com.ixdenex.oil.utils.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择图片的dialog：拍照或从相册选择。
 * 用于UploadImageView时，选好的图片交给UploadImageView.setImage；
 * 用于Activity(头像)时，选好的图片再裁剪，结果以请求码3返回给Activity，路径由getImagePath取得。
 */
public class UploadImageDialog implements View.OnClickListener {

    /** 拍照的请求码 */
    public static final int REQUEST_CAMERA = 1;
    /** 相册的请求码 */
    public static final int REQUEST_PHOTOS = 2;
    /** 裁剪完成的请求码，头像页面收到后上传getImagePath() */
    public static final int REQUEST_CROP = 3;

    /**
     * Exactly one of activity and uploadImageView is set, chosen by the constructor; which one is
     * set decides the mode in activityresult.
     */
    private Activity activity;
    private UploadImageView uploadImageView;
    private Dialog dialog;
    /**
     * Gallery entry the camera writes into; set on the camera click and read, or deleted on
     * cancel, in activityresult.
     */
    private Uri cameraUri;
    /**
     * Set only by crop: the crop's output file, or the uncropped path when no crop screen exists.
     */
    private String imagePath;

    public UploadImageDialog(UploadImageView uploadImageView) {
        this.uploadImageView = uploadImageView;
    }

    public UploadImageDialog(Activity activity) {
        this.activity = activity;
    }

    private Activity getActivity() {
        // In view mode the view's context must be an Activity, otherwise this cast throws.
        return activity != null ? activity : (Activity) uploadImageView.getContext();
    }

    public void show() {
        // The dialog is built once and reused; later calls only show it again.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.choose_head_dialog, null);
            view.findViewById(R.id.go_camera).setOnClickListener(this);
            view.findViewById(R.id.go_photos).setOnClickListener(this);
            view.findViewById(R.id.cancel).setOnClickListener(this);
            dialog = new Dialog(getActivity(), R.style.custom_dialog);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.sub_menu);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Closed before any action, so the cancel button, which has no case below, only dismisses.
        dialog.dismiss();
        switch (v.getId()) {
        case R.id.go_camera:
            // The photo goes to a new gallery entry (a file Uri in EXTRA_OUTPUT is not writable by
            // the camera on newer systems); activityresult copies it into a file.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert can return null; activityresult then sees no cameraUri and returns without a
            // path.
            cameraUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            getActivity().startActivityForResult(camera, REQUEST_CAMERA);
            break;
        case R.id.go_photos:
            Intent photos = new Intent(Intent.ACTION_PICK);
            photos.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            getActivity().startActivityForResult(photos, REQUEST_PHOTOS);
            break;
        }
    }

    /**
     * 由宿主Activity的onActivityResult转发
     */
    public void activityresult(int requestCode, int resultCode, Intent data) {
        // Every non-OK result ends here, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            // 取消拍照时删除空的相册记录
            if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                getActivity().getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            return;
        }
        String path = null;
        // Any other request code, REQUEST_CROP included, leaves path null and returns below, so
        // the host handles the crop result itself.
        if (requestCode == REQUEST_CAMERA) {
            if (cameraUri != null) {
                path = getPath(cameraUri);
            }
        } else if (requestCode == REQUEST_PHOTOS) {
            if (data != null && data.getData() != null) {
                path = getPath(data.getData());
            }
        }
        if (path == null) {
            return;
        }
        // View mode skips cropping and hands over the copied file at once.
        if (uploadImageView != null) {
            uploadImageView.setImage(path);
        } else {
            crop(path);
        }
    }

    /**
     * 裁剪后(或选好后)的头像文件路径
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * Crops the picture to a square into a new file and returns under REQUEST_CROP. Without a crop
     * screen on the device, the picture itself is returned under REQUEST_CROP.
     */
    private void crop(String path) {
        Activity a = getActivity();
        // The output file is only named here; the crop screen is what writes it.
        File out = newFile("head");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // A 1:1 aspect keeps the selection square, and the result is scaled to 300 by 300 pixels.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // false asks for the image in the EXTRA_OUTPUT file instead of a bitmap inside the result
        // Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        // resolveActivity gives null when no installed app handles the crop action.
        if (intent.resolveActivity(a.getPackageManager()) != null) {
            // Set before starting, so getImagePath already holds the file when REQUEST_CROP comes
            // back.
            imagePath = out.getAbsolutePath();
            a.startActivityForResult(intent, REQUEST_CROP);
        } else {
            imagePath = path;
            // When sent, the pending result reaches this Activity's onActivityResult with
            // REQUEST_CROP and RESULT_OK, so the host follows one path with or without a crop
            // screen.
            PendingIntent result = a.createPendingResult(REQUEST_CROP, new Intent(), PendingIntent.FLAG_ONE_SHOT);
            try {
                if (result != null) {
                    result.send(Activity.RESULT_OK);
                }
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a file path for a picked picture: a file Uri gives its path; any other Uri is copied
     * into a new file.
     */
    private String getPath(Uri uri) {
        // A file Uri already names a readable file, so it is used as is, without a copy.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content Uris, from the camera entry or a gallery pick, need not map to a path, so their
        // bytes are copied into a cache file.
        File file = newFile("photo");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getActivity().getContentResolver().openInputStream(uri);
            // openInputStream may return null; no path is returned then.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            UriUtils.copy(in, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed here, because UriUtils.copy closes neither.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private File newFile(String prefix) {
        File dir = getActivity().getExternalCacheDir();
        // getExternalCacheDir is null when external storage is unavailable, and the internal cache
        // is used instead.
        if (dir == null) {
            dir = getActivity().getCacheDir();
        }
        // The name is the prefix, an underscore, the current time in milliseconds and .jpg.
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }
}
