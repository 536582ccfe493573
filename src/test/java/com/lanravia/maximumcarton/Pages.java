package com.lanravia.maximumcarton;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Drives the app as a person would: types into the input page, presses its button, taps rows of
 * the choice list and draws the screen.
 */
final class Pages {
    static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the input page (null leaves a field empty) and presses the button. */
    static void calculate(MainActivity activity, int pallet, String length, String width,
                          String height, String weight, String weightpl, String maxHeight) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(pallet);
        idle();
        type(activity, R.id.length, length);
        type(activity, R.id.width, width);
        type(activity, R.id.height, height);
        type(activity, R.id.weightEdit, weight);
        type(activity, R.id.weightplEdit, weightpl);
        type(activity, R.id.heightEdit, maxHeight);
        activity.findViewById(R.id.paint).performClick();
        idle();
    }

    static void calculate(MainActivity activity, int pallet, String length, String width) {
        calculate(activity, pallet, length, width, "200", null, null, null);
    }

    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text == null ? "" : text);
    }

    static ListView list(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    /** The text of view id in row i of the choice list, as the adapter binds it. */
    static String row(MainActivity activity, int i, int id) {
        ListView list = list(activity);
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(MainActivity activity, int i) {
        list(activity).performItemClick(null, i, i);
        idle();
    }

    /**
     * Lets a second go by, so the pager ends its scroll, and draws the window as the screen would,
     * which also runs CubeView.onDraw.
     */
    static Bitmap draw(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        idle();
        return bitmap;
    }
}
