/*
 * Launches the app from its launcher intent under Robolectric with native graphics, and lets the
 * splash screen run on. It then prints the class and texts of the screen that follows and saves a
 * PNG of that screen's window. The server is reset and storage permission granted before launch.
 * The launcher activity is found by resolving a MAIN/LAUNCHER intent for the package, not by
 * naming a class.
 */
package com.yu.teachers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import schoolserver.SchoolServer;

/** Starts the app as Android does, from its launcher intent: `mvn -q test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SchoolServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        // the user allowed storage when Android asked
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the intent against the manifest to get the launcher activity's class name.
        String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        launch.setClassName(app, launcher);
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher);
        // setup() runs create, start and resume; visible() attaches the window so the views get a
        // size to draw at.
        Robolectric.buildActivity(cls, launch).setup().visible();
        // the splash holds for two seconds, then routes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Takes the screen the splash started.
        Activity screen = Driver.next();
        Driver.settle();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println(Driver.texts(screen));
        View root = screen.getWindow().getDecorView().getRootView();
        // With GraphicsMode NATIVE, drawing fills the bitmap with real pixels at the window's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
