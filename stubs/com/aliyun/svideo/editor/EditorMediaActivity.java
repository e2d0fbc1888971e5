// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): the multi-clip editor screen, which closes at once with RESULT_CANCELED and a toast.
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aliyun.svideo.editor.bean.AliVideoClipEditInputParam;

import java.util.List;

public class EditorMediaActivity extends Activity {

    /** Opens the editor for the clips with request code 4444. */
    public static void startImport(Context context, AliVideoClipEditInputParam param, String outputPath, List<String> videoPaths) {
        ((Activity) context).startActivityForResult(new Intent(context, EditorMediaActivity.class), 4444);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Video editor is not available in this build", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
