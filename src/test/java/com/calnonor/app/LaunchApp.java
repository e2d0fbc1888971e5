package com.calnonor.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program: the launcher activity of the manifest, with the local server on this machine.
 * Not a test (surefire's default includes skip it):
 * mvn -q test -Dtest='LaunchApp#start' prints the visible view tree of the launcher, presses agree on the
 * first-start privacy dialog, and prints the view tree of the screen the launcher opens next; LaunchApp#screenshot writes
 * target/screenshots/launcher.png, LaunchApp#mainScreenshot target/screenshots/main.png (the screen it opens).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp extends LocalServerTestBase {

    private static Activity launch() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        printActivity(activity);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The privacy consent on a first start: tick the box and press agree, as a person would.
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "");
            ((android.widget.CheckBox) dialog.findViewById(R.id.login_check_box)).setChecked(true);
            dialog.findViewById(R.id.tv_dialogPriNotify_agree).performClick();
            System.out.println("== pressed agree");
        }
        createStartedServices();   // the consented app started its download service
        // The entrance ends its splash and starts the next screen (the main screen on a plain start).
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        if (started != null) {
            System.out.println("== started next: " + started.getComponent());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            // The main screen's home tab animates for ever: let frames run only while the clock moves.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            Activity nextActivity = Robolectric.buildActivity(next, started).setup().get();
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            printActivity(nextActivity);
        }
    }

    private static void printActivity(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + " px)");
        print(decor, "");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws Exception {
        View decor = launch().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/launcher.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== wrote " + out.getAbsolutePath());
    }

    /** Draws the screen the launcher opens (after agree on a first start) to target/screenshots/main.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainScreenshot() throws Exception {
        Activity activity = launch();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            ((android.widget.CheckBox) dialog.findViewById(R.id.login_check_box)).setChecked(true);
            dialog.findViewById(R.id.tv_dialogPriNotify_agree).performClick();
        }
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity nextActivity = Robolectric.buildActivity(next, started).setup().get();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        View decor = nextActivity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== wrote " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getResources() != null ? " #" + safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " [" + view.getLeft() + "," + view.getTop() + " "
                + view.getWidth() + "x" + view.getHeight() + "]" + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return Integer.toString(view.getId());
        }
    }
}
