/*
 * Robolectric tests that open each chart screen through its button on the main screen. Each one
 * checks the per-slot array its PathView received from the stored totals files. open() saves a
 * profile name first, clicks the button and takes the next started intent. It then builds the
 * named activity with that intent, checks it asked for landscape, and returns its chart view.
 */
package com.example.smokesum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

	/**
	 * Computed once when the class loads, these match the year and month parts of the totals file
	 * names the screens read.
	 */
	private static final String YEAR = new SimpleDateFormat("yyyy").format(new Date());
	private static final String MONTH = new SimpleDateFormat("MM").format(new Date());

	private static SharedPreferences.Editor edit(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
	}

	/** Presses a chart button on the main screen and opens what it starts; returns the chart. */
	@SuppressWarnings("unchecked")
	private static PathView open(int button) throws ClassNotFoundException {
		// A non-empty name keeps the main screen from starting the profile form instead of the
		// chart.
		edit("config").putString("name", "张三").commit();
		smoke main = Robolectric.setupActivity(smoke.class);
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The screen class is read from the started intent, so one helper serves all four buttons.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity chart = Robolectric.buildActivity(screen, intent).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, chart.getRequestedOrientation());
		return (PathView) chart.findViewById(R.id.pv);
	}

	@Test
	public void todayChartHasAnHourPerSlotFromMidnight() throws Exception {
		// Keys are two-digit hours, and each key's hour is its slot index, so "09" lands in slot
		// 9.
		edit("smoke_day_sum").putString("00", "2").putString("09", "5").putString("23", "1").commit();
		PathView chart = open(R.id.Day_b);
		int[] expected = new int[24];
		expected[0] = 2;
		expected[9] = 5;
		expected[23] = 1;
		assertArrayEquals(expected, chart.data);
		// Laying out and drawing at 800 by 480 runs onDraw at a real size; the test passes if
		// drawing throws nothing.
		chart.layout(0, 0, 800, 480);
		chart.draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void monthChartHasADayPerSlotForEachDayOfThisMonth() throws Exception {
		int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
		// Day keys are two-digit, so day 10 is slot 9. The last key, 28 to 31, is the month's
		// final slot.
		edit("smoke_month_sum" + YEAR + "-" + MONTH).putString("01", "3").putString("10", "4")
				.putString(String.valueOf(days), "7").commit();
		int[] expected = new int[days];
		expected[0] = 3;
		expected[9] = 4;
		expected[days - 1] = 7;
		assertArrayEquals(expected, open(R.id.Month_b).data);
	}

	@Test
	public void yearChartHasAMonthPerSlotFromJanuary() throws Exception {
		edit("smoke_years_sum" + YEAR).putString("01", "6").putString("12", "9").commit();
		int[] expected = new int[12];
		expected[0] = 6;
		expected[11] = 9;
		assertArrayEquals(expected, open(R.id.Years_b).data);
	}

	@Test
	public void habitChartShowsEachHoursWholePercentShare() throws Exception {
		// With no stored hours, every one of the 24 shares is zero.
		assertArrayEquals(new int[24], open(R.id.tuichu_b).data);

		edit("smoke_day_sum_fenxi").putString("00", "1").putString("08", "1").putString("09", "1").commit();
		int[] expected = new int[24];
		// Three hours with one record each give 1 * 100 / 3 = 33 per hour. The whole shares sum to
		// 99, not 100.
		expected[0] = expected[8] = expected[9] = 33;
		assertArrayEquals(expected, open(R.id.tuichu_b).data);
	}
}
