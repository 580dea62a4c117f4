/*
 * Drives ImagePickView inside a Robolectric activity to check how its cell count follows the
 * picked images under a size cap. With a cap of 3, the test first expects only the add cell. It
 * then adds images one at a time and checks that the add cell trails the images until the list is
 * full. It also checks that an image past the cap is dropped. Finally, a long press on an image
 * opens an AlertDialog, and its positive button removes that image and brings the add cell back.
 */
package org.mj.zippo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImagePickViewTest {

    @Test
    public void addCellShowsOnlyWhileNotFullAndLongPressAsksBeforeDeleting() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImagePickView pick = new ImagePickView(activity);
        pick.setMAX_SIZE(3);
        activity.setContentView(pick);
        assertEquals("only the add cell", 1, pick.getAdapter().getItemCount());

        pick.addImage("/a.png");
        pick.addImage("/b.png");
        assertFalse(pick.isFill());
        assertEquals(3, pick.getAdapter().getItemCount());
        // Runs the pending main-thread work so the new cells are laid out before getChildAt looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the add cell is not deleted", pick.getChildAt(2).performLongClick());

        pick.addImage("/c.png");
        // This fourth image goes past MAX_SIZE 3 and is dropped, as the list assertion below
        // shows.
        pick.addImage("/d.png");
        assertTrue(pick.isFill());
        assertEquals(Arrays.asList("/a.png", "/b.png", "/c.png"), pick.getDatas());
        assertEquals("no add cell when full", 3, pick.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pick.getChildAt(1).performLongClick());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("/a.png", "/c.png"), pick.getDatas());
        assertEquals("the add cell is back", 3, pick.getAdapter().getItemCount());
    }
}
