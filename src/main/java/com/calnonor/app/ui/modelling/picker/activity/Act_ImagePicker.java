/*
 * Activity with no layout that opens a system content chooser as soon as it is created. It copies
 * each picked item into a cache subfolder and returns the local paths. maxCount and filterGif are
 * read in onCreate and then applied in onActivityResult to cap and filter the picks. An empty
 * result, a cancel or a launch failure all return RESULT_CANCELED.
 */
package com.calnonor.app.ui.modelling.picker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.modelling.picker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 无界面的选择页：按 ImagePicker 的设置打开系统相册/文件选择，把选中的内容复制到应用缓存，
 * 以本地路径列表 "selectItems" 返回给调用方（最多 maxCount 个；拍照按钮不提供）
 */
public class Act_ImagePicker extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_CAMERA = "showCamera";
    public static final String EXTRA_SHOW_IMAGE = "showImage";
    public static final String EXTRA_SHOW_VIDEO = "showVideo";
    public static final String EXTRA_FILTER_GIF = "filterGif";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    /**
     * Request code for the chooser this activity launches for itself.
     */
    private static final int REQUEST_PICK = 1;

    private int maxCount;
    private boolean filterGif;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();
        // Values below 1 become 1, so at least one item can always be returned.
        maxCount = Math.max(1, extras.getIntExtra(EXTRA_MAX_COUNT, 1));
        filterGif = extras.getBooleanExtra(EXTRA_FILTER_GIF, false);
        // On recreation the chooser is already open and its result still arrives in
        // onActivityResult, so it is not launched again. maxCount and filterGif are read before
        // this return because that callback needs them.
        if (savedInstanceState != null) {
            return;
        }
        boolean showImage = extras.getBooleanExtra(EXTRA_SHOW_IMAGE, true);
        boolean showVideo = extras.getBooleanExtra(EXTRA_SHOW_VIDEO, true);
        List<String> types = new ArrayList<>();
        if (showImage) types.add("image/*");
        if (showVideo) types.add("video/*");
        // With both flags false, any type is allowed.
        if (types.isEmpty()) types.add("*/*");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(types.size() == 1 ? types.get(0) : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        // Multi-select is only offered when more than one item may be returned.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        String title = extras.getStringExtra(EXTRA_TITLE);
        try {
            // If no app can handle the request, the caller gets RESULT_CANCELED instead of a
            // crash.
            startActivityForResult(Intent.createChooser(pick, title), REQUEST_PICK);
        } catch (Exception e) {
            LogManager.e("Act_ImagePicker " + e.getMessage());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Multi-select results arrive in ClipData, and a single pick arrives in getData.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Stops once maxCount paths are collected. Skipped GIFs and failed copies do not use
            // up a slot.
            if (paths.size() >= maxCount) {
                break;
            }
            // Only items the resolver reports as image/gif are skipped. A null type is not
            // filtered.
            if (filterGif && "image/gif".equals(getContentResolver().getType(uri))) {
                continue;
            }
            String path = copyToCache(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        // The warning uses the raw pick count. With maxCount 3 and 5 picks, the first 3 usable
        // items are kept and "最多选择3个" is shown.
        if (uris.size() > maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_ITEMS, paths);
        // The result intent is attached even when empty, but then the code is RESULT_CANCELED.
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    private String copyToCache(Uri uri) {
        // Fallback name, used when the display name cannot be read.
        String name = "pick_" + System.currentTimeMillis();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // The timestamp prefix keeps same-named picks apart, and replacing separators
                // keeps the file inside the picker folder.
                name = System.currentTimeMillis() + "_" + cursor.getString(0).replace(File.separatorChar, '_');
            }
        } catch (Exception e) {
            LogManager.e("Act_ImagePicker " + e.getMessage());
        }
        File dir = new File(getCacheDir(), "picker");
        // Returns null if the folder cannot be created, so the item is left out of the result.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            // Copies in 64 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogManager.e("Act_ImagePicker copy " + e.getMessage());
            // Any read or write failure leaves this item out of the result, and the other items
            // still go through.
            return null;
        }
    }
}
