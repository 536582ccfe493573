/*
 * Walks the output page after the best 400 x 300 x 200 layout on the 1200 x 1000 pallet is chosen
 * and drawn. It checks that both the screen and the PNG written to external storage contain three
 * colours. It also checks the shown sizes, weight, count and percentage, how a weight limit cuts
 * layers, and the up and down buttons. Finally it checks the share intent that sends the saved
 * file.
 */
package com.lanravia.maximumcarton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FragmentOutputTest {
    private static File picture() {
        // The same path is read back by the drawing test and expected as the stream in the share
        // test.
        return new File(Environment.getExternalStorageDirectory(), "maxCarton.png");
    }

    private static MainActivity showBest(String weight, String weightpl) {
        MainActivity activity = Pages.start();
        Pages.calculate(activity, 0, "400", "300", "200", weight, weightpl, null);
        Pages.tap(activity, 0);
        Pages.draw(activity);
        return activity;
    }

    /**
     * Scans pixels column by column and returns at the first match, so a missing colour costs a
     * full pass.
     */
    private static boolean has(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color)
                    return true;
        return false;
    }

    private static String shown(android.widget.TextView number) {
        return number.getText().toString();
    }

    @Test
    public void theChosenLayoutIsDrawnSavedAndMeasured() throws Exception {
        // The PNG is read only after draw, which runs the output page's drawing.
        Bitmap screen = Pages.draw(showBest(null, null));

        byte[] png = Files.readAllBytes(picture().toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(saved);
        for (Bitmap picture : new Bitmap[]{screen, saved}) {
            assertTrue(has(picture, Color.rgb(255, 178, 102)));
            assertTrue(has(picture, Color.RED));
            assertTrue(has(picture, Color.BLUE));
        }
        assertEquals("1200", shown(FragmentOutput.lengthNumber));
        assertEquals("1000", shown(FragmentOutput.widthNumber));
        // Seven 200 mm layers make 1400 mm; an eighth would give 1600, past the 1500 mm named
        // below.
        assertEquals("1400", shown(FragmentOutput.heightNumber));
        // No weight was typed, so the weight shows 0.
        assertEquals("0", shown(FragmentOutput.weightNumber));
        assertEquals("10", shown(FragmentOutput.cartonNumber));
        assertEquals("100%", shown(FragmentOutput.ultilizationNumber));
    }

    @Test
    public void layersAreCutToTheWeightLimit() {
        // 10 cartons of 20 kg a layer: a 500 kg limit allows 2 of the 7 layers that fit 1500 mm.
        MainActivity activity = showBest("20000", "500");
        assertEquals("400", shown(FragmentOutput.heightNumber));
        // 2 layers x 10 cartons x 20 kg is 400 kg; a third layer would reach 600, over the 500 kg
        // limit.
        assertEquals("400", shown(FragmentOutput.weightNumber));

        // The last row's 7 cartons allow 3 layers, whatever the row seen before was cut to.
        MainActivity.viewPager.setCurrentItem(1);
        Pages.draw(activity);
        Pages.tap(activity, 6);
        Pages.draw(activity);
        assertEquals("600", shown(FragmentOutput.heightNumber));
        // 3 layers x 7 cartons x 20 kg is 420 kg; a fourth would make 560, over 500.
        assertEquals("420", shown(FragmentOutput.weightNumber));
    }

    @Test
    public void upAndDownStepTheLayersWithinOneAndTheMaximum() {
        MainActivity activity = showBest(null, null);
        // Eight presses down from 7 layers would go below one, so the height stops at one layer,
        // 200 mm.
        for (int press = 0; press < 8; press++)
            activity.findViewById(R.id.downButton).performClick();
        Pages.draw(activity);
        assertEquals("200", shown(FragmentOutput.heightNumber));

        activity.findViewById(R.id.upButton).performClick();
        Pages.draw(activity);
        assertEquals("400", shown(FragmentOutput.heightNumber));

        for (int press = 0; press < 8; press++)
            activity.findViewById(R.id.upButton).performClick();
        Pages.draw(activity);
        assertEquals("1400", shown(FragmentOutput.heightNumber));
    }

    @Test
    public void shareSendsTheSavedPicture() {
        MainActivity activity = showBest(null, null);
        activity.findViewById(R.id.shareButton).performClick();

        // Share must start a chooser whose wrapped send intent carries the saved PNG as its
        // stream.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Sharing Options", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Maximum carton", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Uri.fromFile(picture()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
