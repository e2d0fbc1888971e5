package com.calnonor.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfie;
import com.calnonor.app.system.VCApplication;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Signed-in tests that also need records only the real server's operators would hold. */
public abstract class SignedInTestBase extends LoggedInTestBase {

    /** Lays the screen's window out as a 320x470 phone's. */
    public static void layAsPhone(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 320, 470);
    }

    /** Puts such a record (a topic with its colours, a post with its author's name) in the local server's store. */
    public static JSONObject seed(String route, String record) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("LocalServer") + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("xq-token", VCApplication.getInstance().getUserEntity().getAuthenticationId());
        c.getOutputStream().write(record.getBytes(StandardCharsets.UTF_8));
        Object data = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).get("data");
        return data instanceof JSONObject ? (JSONObject) data : null;   // a removal answers how many it removed
    }

    /** A selfie of the signed-in user, with a role made for it, released as the wait screen's 发布 sends it (addSelfie, isFind 1). */
    public static void releaseSelfie() throws Exception {
        Network_AddRole role = new Network_AddRole();
        role.setName("Selfie maker");
        Network_AddSelfie selfie = new Network_AddSelfie();
        selfie.setAvatarRoleId(((Entity_AddRole) post(role, Entity_AddRole.class)).getAvatarRoleId());
        selfie.setSelfieType(1);
        selfie.setIsFind(1);
        post(selfie, null);
    }

    /** The first showing dialog of a kind (the request's loading dialogs show over it), or null. */
    public static Dialog shownDialog(Class<? extends Dialog> kind) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> kind.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    /** Whether the dialog's layout lies on a ground of its own, an opaque plain colour on its root: the screen under it doesn't show among its words. */
    public static boolean onItsOwnGround(Dialog dialog) {
        return onItsOwnGround(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Whether a layout's root (a dialog's, a popup's content) draws an opaque plain colour, so what lies under it doesn't show. */
    public static boolean onItsOwnGround(View root) {
        Drawable ground = root.getBackground();
        return ground instanceof ColorDrawable && ((ColorDrawable) ground).getAlpha() == 255;
    }

    /** Whether the dialog's layout lies on the backdrop its code makes see-through to that alpha (rl_Dialog_Background, cl_dialogEffectBg), held as its root. */
    public static boolean onItsBackdrop(Dialog dialog, int alpha) {
        Drawable ground = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getBackground();
        return ground != null && ground.getAlpha() == alpha;
    }

    /** A tap on the row of a list (laid out 720 px wide) whose view of that id reads the word, as a person picks it. */
    public static void tapRowReading(RecyclerView list, int wordId, String word) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(wordId);
            if (t != null && word.contentEquals(t.getText())) list.getChildAt(i).performClick();
        }
    }

    /** A finger on a dialog's empty area, 20 px in from its window's bottom right, as the window receives it once laid out. */
    public static void fingerOnEmptyArea(Dialog dialog) throws InterruptedException {
        View window = dialog.getWindow().getDecorView();
        waitFor(() -> window.getWidth() > 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, window.getWidth() - 20, window.getHeight() - 20, 0));
        }
    }

    /** A person's tap on the words of a showing dialog, once it shows them: a touch at their centre, as the dialog's window hands it on. */
    public static void tap(String word) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown() || v.getWidth() == 0 || !word.contentEquals(((TextView) v).getText()));
            return !found.isEmpty();
        });
        touch(found.get(0));
    }

    /** A person's tap on the view: a touch at its centre, as its window hands it on. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Whether the picture a view draws (its drawable's bounds, as its image matrix places them) lies clear of the word laid over the view. */
    public static boolean drawnClearOf(ImageView view, View word) {
        RectF picture = new RectF(view.getDrawable().getBounds());
        view.getImageMatrix().mapRect(picture);
        picture.offset(view.getLeft() + view.getPaddingLeft(), view.getTop() + view.getPaddingTop());
        return !RectF.intersects(picture, new RectF(word.getLeft(), word.getTop(), word.getRight(), word.getBottom()));
    }

    /** A finger on the view's shown part, 10 px inside its top (dy > 0, a pull down) or its foot (dy < 0, a drag up), moves dy px a frame a step and lifts, as the window receives it. */
    public static void drag(View on, int dy) {
        Rect shown = new Rect();
        on.getGlobalVisibleRect(shown);
        float x = shown.centerX(), y = dy > 0 ? shown.top + 10 : shown.bottom - 10;
        long t = SystemClock.uptimeMillis();
        on.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int d = 20; d <= Math.abs(dy); d += 20) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            on.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + Integer.signum(dy) * d, 0));
        }
        on.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
