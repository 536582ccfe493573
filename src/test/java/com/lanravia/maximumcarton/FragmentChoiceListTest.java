/*
 * Checks the choice list for a 400 x 300 carton on the first pallet. Every row must show type and
 * quantity in fixed formats and a percentage no higher than the row above it. Tapping a row must
 * store its arrangement index, turn to the output page and draw that row's layout. A second test
 * taps through the counts that trigger ads and expects each tap still to land on the output page.
 */
package com.lanravia.maximumcarton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentChoiceListTest {
    @Test
    public void rowsRunFromBestAndATapDrawsThatRowsLayout() {
        MainActivity activity = Pages.start();
        Pages.calculate(activity, 0, "400", "300");

        int rows = Pages.list(activity).getAdapter().getCount();
        // Starting at 100 lets the first row pass if it is at most 100%; each later row must be no
        // higher than the one before, so the list is sorted best first.
        int previous = 100;
        for (int i = 0; i < rows; i++) {
            assertTrue(Pages.row(activity, i, R.id.type).matches("\\d+-\\d+ vs \\d+-\\d+"));
            assertTrue(Pages.row(activity, i, R.id.quantity).matches("Quantity: \\d+"));
            int percent = Integer.parseInt(Pages.row(activity, i, R.id.percent).replace("%", ""));
            assertTrue(percent <= previous);
            previous = percent;
        }

        // Row 1 is "3-0 vs 0-3", the ninth arrangement built: 9 cartons.
        assertEquals("3-0 vs 0-3", Pages.row(activity, 1, R.id.type));
        Pages.tap(activity, 1);
        // The stored arrangement is zero-based, so the ninth one built is 8.
        assertEquals(8, FragmentChoiceList.arrangement);
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
        Pages.draw(activity);
        assertEquals("9", FragmentOutput.cartonNumber.getText().toString());
        assertEquals("90%", FragmentOutput.ultilizationNumber.getText().toString());
    }

    @Test
    public void tapsThatShowAdsKeepTheAppWorking() {
        MainActivity activity = Pages.start();
        Pages.calculate(activity, 0, "400", "300");
        // Resetting the static count makes the ad taps fall on taps 2 and 5, whatever earlier
        // tests left behind.
        FragmentChoiceList.count = 0;
        // Tap 2 asks for the interstitial and tap 5 shows the video.
        for (int tap = 1; tap <= 5; tap++) {
            // tap % 2 gives rows 1, 0, 1, 0, 1.
            int row = tap % 2;
            Pages.tap(activity, row);
            // Each tap must store the position kept in the input page's item for that row.
            assertEquals((int) FragmentInput.items.get(row).getposition(),
                    FragmentChoiceList.arrangement);
            assertEquals(2, MainActivity.viewPager.getCurrentItem());
        }
        assertEquals(5, FragmentChoiceList.count);
        Pages.draw(activity);
        // Tap 5 was row 1, so the drawn layout is again the 9-carton one.
        assertEquals("9", FragmentOutput.cartonNumber.getText().toString());
    }
}
