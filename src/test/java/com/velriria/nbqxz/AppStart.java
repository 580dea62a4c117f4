/*
 * Starts the launcher activity, follows one redirect if it started another screen, and lets
 * pending work finish. It then prints every visible text and renders the window's decor view into
 * a PNG file. Native graphics mode is set so that drawing produces real pixels.
 */
package com.velriria.nbqxz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the server stand-in runs, the launcher activity starts in Robolectric,
 * and the screen it leads to is printed and saved as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws IOException {
        Activity screen = launch(MainActivity.class);
        // Only the first started intent is followed; a further redirect from that screen is not.
        Intent next = nextStarted();
        if (next != null) {
            screen = launch(next);
        }
        settle();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        // The decor view's size comes from the layout pass during setup; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "start.png");
        // The result of mkdirs is ignored; if the directory cannot be made, opening the stream
        // below throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
