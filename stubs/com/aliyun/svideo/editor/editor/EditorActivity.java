// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): the single-clip editor screen, which closes at once with RESULT_CANCELED and a toast.
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aliyun.svideo.editor.bean.AliVideoClipEditInputParam;

public class EditorActivity extends Activity {

    /** Opens the editor with request code 4444. */
    public static void startEdit(Activity activity, AliVideoClipEditInputParam param) {
        activity.startActivityForResult(new Intent(activity, EditorActivity.class), 4444);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Video editor is not available in this build", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
