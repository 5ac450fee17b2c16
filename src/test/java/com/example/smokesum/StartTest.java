/*
 * With no stored profile, launching the main screen right away starts the profile form, read from
 * the activity's next started intent.
 */
package com.example.smokesum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherWithNoProfileStartsTheProfileForm() {
		smoke activity = Robolectric.setupActivity(smoke.class);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
