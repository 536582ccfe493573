/*
 * Drives the input page through Pages.calculate and mostly checks the best row of the choice list:
 * type, quantity and percentage. It covers the default pallet and the other spinner pallets. It
 * also covers empty or out-of-range input, which shows a toast and leaves the pager on page 0.
 * One-carton rows, a 40 x 40 carton, and a touch that hides the keyboard are checked too. Several
 * tests run calculate more than once on one activity, so each case is checked against the newest
 * list.
 */
package com.lanravia.maximumcarton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentInputTest {
    /**
     * Row 0 has the highest percentage, as the choice-list test checks, so this compares the best
     * layout.
     */
    private void assertBestRow(MainActivity activity, String type, String quantity, String percent) {
        assertEquals(type, Pages.row(activity, 0, R.id.type));
        assertEquals(quantity, Pages.row(activity, 0, R.id.quantity));
        assertEquals(percent, Pages.row(activity, 0, R.id.percent));
    }

    @Test
    public void calculateListsTheLayoutsAndTurnsToTheChoiceList() {
        MainActivity activity = Pages.start();
        Pages.calculate(activity, 0, "400", "300");

        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        // Pallet 0 is 1200 x 1000, so ten 400 x 300 cartons cover 1200000 of 1200000 mm2, giving
        // 100%.
        assertEquals(7, Pages.list(activity).getAdapter().getCount());
        assertBestRow(activity, "0-4 vs 1-2", "Quantity: 10", "100%");
    }

    @Test
    public void theChosenPalletIsTheOneCalculated() {
        MainActivity activity = Pages.start();
        // 1100x1100 holds 2 x 2 cartons of 550 x 550, filling it whole.
        Pages.calculate(activity, 1, "550", "550");
        assertBestRow(activity, "0-2 vs 1-1", "Quantity: 4", "100%");
        // 1165x1165 holds 2 x 2 cartons of 580 x 580: 1345600 of 1357225 mm2, 99%.
        Pages.calculate(activity, 2, "580", "580");
        assertBestRow(activity, "0-2 vs 1-1", "Quantity: 4", "99%");
        // 1200x800 holds 8 cartons of 400 x 300 with nothing left over.
        Pages.calculate(activity, 3, "400", "300");
        assertBestRow(activity, "0-4 vs 2-0", "Quantity: 8", "100%");
    }

    @Test
    public void mistakesAreToldAndNothingIsListed() {
        MainActivity activity = Pages.start();
        // Each case leaves exactly one of length, width and height empty.
        String[][] missing = {{"", "300", "200"}, {"400", "", "200"}, {"400", "300", ""}};
        for (String[] sizes : missing) {
            Pages.calculate(activity, 0, sizes[0], sizes[1], sizes[2], null, null, null);
            assertEquals("Please fill all of length, width and height!!!",
                    ShadowToast.getTextOfLatestToast());
            // Page 0 means the pager did not turn to the choice list.
            assertEquals(0, MainActivity.viewPager.getCurrentItem());
        }

        // 2201 is one over the 2200 limit that the message names.
        Pages.calculate(activity, 0, "400", "300", "200", null, null, "2201");
        assertEquals("Maximum height per pallet shouldn't higher 2200 mm",
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, MainActivity.viewPager.getCurrentItem());

        // A 60 x 50 carton is refused as too small. Every calculate on this activity so far has
        // failed, so the list still has zero rows.
        Pages.calculate(activity, 0, "60", "50");
        assertEquals("This carton is too small. It's easy to break. You should make this bigger.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, Pages.list(activity).getAdapter().getCount());
    }

    @Test
    public void cartonsWithOneRowOrManyCartonsAreLaidOut() {
        MainActivity activity = Pages.start();
        // One carton across a side leaves no gap to spread the leftover over: widthwise or
        // lengthwise, on the first side or the second.
        Pages.calculate(activity, 0, "910", "500");
        // Two cartons cover 910000 of 1200000 mm2, which is 75.8%, shown as 75%, so the percentage
        // is cut down rather than rounded.
        assertBestRow(activity, "0-2 vs 1-0", "Quantity: 2", "75%");
        Pages.calculate(activity, 0, "400", "950");
        // 3 x 400 x 950 is 1140000 mm2, 95% of the pallet.
        assertBestRow(activity, "3-0 vs 0-1", "Quantity: 3", "95%");
        Pages.calculate(activity, 0, "300", "800");
        // 4 x 300 x 800 is 960000 mm2, 80% of the pallet.
        assertBestRow(activity, "1-1 vs 0-1", "Quantity: 4", "80%");
        Pages.calculate(activity, 0, "800", "300");
        assertBestRow(activity, "0-4 vs 1-0", "Quantity: 4", "80%");

        // 24 x 24 cartons of 40 x 40 in one layer.
        Pages.calculate(activity, 0, "40", "40");
        assertEquals("Quantity: 576", Pages.row(activity, 0, R.id.quantity));
        // Tapping row 0 and drawing checks that the output page shows the same count as the list.
        Pages.tap(activity, 0);
        Pages.draw(activity);
        assertEquals("576", FragmentOutput.cartonNumber.getText().toString());
    }

    @Test
    public void touchingTheEmptyPageHidesTheKeyboard() {
        MainActivity activity = Pages.start();
        View length = activity.findViewById(R.id.length);
        InputMethodManager keyboard =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The length field is made the focused view and the keyboard is shown for it, so the touch
        // below has a visible keyboard to hide.
        shadowOf(activity).setCurrentFocus(length);
        keyboard.showSoftInput(length, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        View screen = activity.getWindow().getDecorView();
        // Presses at the window's bottom-right pixel; width and height less one keep the point
        // inside the view.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                screen.getWidth() - 1, screen.getHeight() - 1, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
