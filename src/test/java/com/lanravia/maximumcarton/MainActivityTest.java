/*
 * Checks the first screen: the pager has three pages and shows the input page. The input fields,
 * image, pallet label and button must all be visible. The pallet spinner must hold four entries
 * and start on 1200x1000.
 */
package com.lanravia.maximumcarton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheInputPageOfThreePages() {
        MainActivity activity = Pages.start();

        assertEquals(3, MainActivity.viewPager.getAdapter().getCount());
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        // R.id.paint is the view that Pages.calculate clicks, so this also checks it is visible at
        // start.
        for (int id : new int[]{R.id.length, R.id.width, R.id.height, R.id.weightEdit,
                R.id.weightplEdit, R.id.heightEdit, R.id.cartonImg, R.id.palletText, R.id.paint}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
        assertEquals(4, spinner.getCount());
        assertEquals("1200x1000", spinner.getSelectedItem().toString());
    }
}
