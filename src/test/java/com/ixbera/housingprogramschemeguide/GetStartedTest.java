/*
 * Checks under Robolectric that the get-started button starts MainActivity and finishes its screen
 * on the first tap, and that a second tap starts nothing.
 */
package com.ixbera.housingprogramschemeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetStartedTest {
    @Test
    public void getStartedOpensTheHomeScreenOnceAndFinishes() {
        GetStarted activity = Robolectric.buildActivity(GetStarted.class).setup().get();
        View button = activity.findViewById(R.id.getStartedBT);

        button.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // getNextStartedActivity pops the intent it returns, so null here means the second tap
        // started no new activity.
        button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
