/*
 * Robolectric tests of the main screen. They cover the totals it shows, the record dialog's two
 * buttons, day and month rollover, the buttons that open other screens, and the back key. A
 * profile pricing each cigarette at 10 / 30 is saved before every test. Tests then seed the totals
 * file and the per-hour, per-day and per-month files directly. They press dialog buttons through
 * press() and read the files back with prefs() and totals().
 */
package com.example.smokesum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Taken at class load; the tests build their expected dates and file keys from it and the
	 * strings below.
	 */
	private static final Calendar NOW = Calendar.getInstance();
	private static final String YEAR = new SimpleDateFormat("yyyy").format(new Date());
	private static final String MONTH = new SimpleDateFormat("MM").format(new Date());
	private static final String DAY = new SimpleDateFormat("dd").format(new Date());
	private static final String HOUR = new SimpleDateFormat("HH").format(new Date());

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** A record time this year with the given month and day of month. */
	private static String recordOn(int month, int day) {
		// Gives a time of 08:00:00 in the given month and day of this year, formatted like the
		// stored last-record time.
		return String.format("%s-%02d-%02d 08:00:00", YEAR, month, day);
	}

	/**
	 * Only the day count varies; the other totals are fixed so expected sums can be written out,
	 * such as 9 + 1 = 10 for the month.
	 */
	private static void storeTotals(String lastRecord, String daySl) {
		prefs("smokesum").edit().putString("shiyong_date", lastRecord).putString("Day_sl", daySl)
				.putString("Day_je", "1.33").putString("Month_sl", "9").putString("Month_je", "3.0")
				.putString("Years_sl", "40").putString("Years_je", "13.33").putString("sum_sl", "100")
				.putString("sum_je", "33.33").commit();
	}

	/**
	 * Joins the eight totals in the fixed order day, month, year, all time, count then money, with
	 * "-" for a missing key.
	 */
	private static String totals() {
		StringBuilder s = new StringBuilder();
		for (String key : new String[] {"Day_sl", "Day_je", "Month_sl", "Month_je", "Years_sl", "Years_je", "sum_sl", "sum_je"}) {
			s.append(prefs("smokesum").getString(key, "-")).append(' ');
		}
		return s.toString().trim();
	}

	private static String text(smoke main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** Opens the record dialog and presses one of its buttons. */
	private static AlertDialog press(smoke main, int button) {
		// Each call opens a new dialog. Idling the main looper runs whatever the button's handler
		// posted before the files are read.
		main.findViewById(R.id.jilu_b).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Before
	public void saveProfile() {
		// 10 RMB for 30 cigarettes: each one costs 0.33333334
		prefs("config").edit().putString("name", "张三").putString("sex", "男").putString("age", "30")
				.putString("yan_amount", "30").putString("yan_je", "10").putString("yanliang", "3").commit();
	}

	@Test
	public void showsStoredCountsAndTheOverLimitState() {
		// Today's date makes the stored day count current, so the screen shows it instead of
		// resetting it.
		String last = recordOn(NOW.get(Calendar.MONTH) + 1, NOW.get(Calendar.DAY_OF_MONTH));
		storeTotals(last, "2");
		smoke main = Robolectric.setupActivity(smoke.class);
		assertEquals("张三 男 30岁", text(main, R.id.name_jbxx));
		assertEquals("RMB:10/30根   您设置的固定烟量 3根/天", text(main, R.id.name_jiageyanliang));
		assertEquals("2根", text(main, R.id.xianshi_yanliangda));
		assertEquals("今天:2根 \nRMB:1.33\n上次:" + last, text(main, R.id.Day_t));
		assertEquals("本月:9根 \nRMB:3.0\n", text(main, R.id.Month_t));
		assertEquals("本年:40根 \nRMB:13.33\n", text(main, R.id.Years_t));
		assertEquals("历史累计:100根 \n您已吸掉RMB:33.33\n", text(main, R.id.sum_t));
		assertEquals("惯性吸烟时间分析", text(main, R.id.tc));
		assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.Day_t)).getCurrentTextColor());

		// A day count of 5 against the profile's daily limit of 3 puts the screen in its
		// over-limit state.
		storeTotals(last, "5");
		smoke over = Robolectric.setupActivity(smoke.class);
		assertEquals(Color.rgb(255, 0, 51), ((TextView) over.findViewById(R.id.xianshi_yanliangda)).getCurrentTextColor());
		// The excess shown is 5 - 3 = 2.
		assertEquals("超标:2根\n惯性吸烟时间分析", text(over, R.id.tc));
		assertEquals("-亲您今天吸烟已经超量!吸烟有害健康请注意控制!-", ShadowToast.getTextOfLatestToast());
		over.findViewById(R.id.jilu_b).performClick();
		assertEquals("警告您今天已超标2根!还要吸吗?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void recordingTwiceOnOneDayAddsUpEverywhereAndTheButtonComesBack() throws InterruptedException {
		smoke main = Robolectric.setupActivity(smoke.class);
		press(main, AlertDialog.BUTTON_POSITIVE);
		press(main, AlertDialog.BUTTON_POSITIVE);
		// Each record adds 0.33333334. Two give 0.6666667, stored as 0.66, so the sums are cut to
		// two decimals rather than rounded.
		assertEquals("2 0.66 2 0.66 2 0.66 2 0.66", totals());
		// The last-record time becomes now, with the date first and a space before the time.
		assertTrue(prefs("smokesum").getString("shiyong_date", "").startsWith(YEAR + "-" + MONTH + "-" + DAY + " "));
		assertEquals("2", prefs("smoke_day_sum").getString(HOUR, null));
		assertEquals("2", prefs("smoke_day_sum_fenxi").getString(HOUR, null));
		SharedPreferences month = prefs("smoke_month_sum" + YEAR + "-" + MONTH);
		// The month file is keyed by day of month, with the money under the same key plus "je".
		assertEquals("2 0.66", month.getString(DAY, null) + " " + month.getString(DAY + "je", null));
		SharedPreferences year = prefs("smoke_years_sum" + YEAR);
		assertEquals("2 0.66", year.getString(MONTH, null) + " " + year.getString(MONTH + "je", null));
		assertEquals("2根", text(main, R.id.xianshi_yanliangda));

		// the record button stays off for the 3 second countdown
		assertFalse(main.findViewById(R.id.jilu_b).isEnabled());
		// Polls for up to 100 × 100 ms. Each pass idles the main looper so the countdown's posted
		// steps can run and re-enable the button.
		for (int i = 0; i < 100 && !main.findViewById(R.id.jilu_b).isEnabled(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(main.findViewById(R.id.jilu_b).isEnabled());
		assertEquals("我  抽  了  一  根  香  烟", text(main, R.id.dj_djs));
	}

	@Test
	public void recordingOnANewDayOrMonthRestartsItsTotalsAndKeepsTheRest() {
		int month = NOW.get(Calendar.MONTH) + 1, day = NOW.get(Calendar.DAY_OF_MONTH);
		// The next hour wrapped at 24, for example 23 to "00", so it always differs from HOUR.
		String otherHour = String.format("%02d", (NOW.get(Calendar.HOUR_OF_DAY) + 1) % 24);

		// A different day in the same month. On the 1st, the 2nd is used, which is still not
		// today.
		storeTotals(recordOn(month, day == 1 ? 2 : day - 1), "4");
		prefs("smoke_day_sum").edit().putString(otherHour, "4").commit();
		press(Robolectric.setupActivity(smoke.class), AlertDialog.BUTTON_POSITIVE);
		// The day restarts at the bare price 0.33333334. Month, year and all time add to their
		// stored values: 3.0 + 0.33333334 gives 3.33.
		assertEquals("1 0.33333334 10 3.33 41 13.66 101 33.66", totals());
		// On a new day, the other hour's count is zeroed and the current hour starts at 1.
		assertEquals("0 1", prefs("smoke_day_sum").getString(otherHour, null) + " " + prefs("smoke_day_sum").getString(HOUR, null));
		assertEquals("1", prefs("smoke_month_sum" + YEAR + "-" + MONTH).getString(DAY, null));
		assertEquals("10", prefs("smoke_years_sum" + YEAR).getString(MONTH, null));

		// Same day of month in another month. On January, February is used.
		storeTotals(recordOn(month == 1 ? 2 : month - 1, day), "4");
		press(Robolectric.setupActivity(smoke.class), AlertDialog.BUTTON_POSITIVE);
		assertEquals("1 0.33333334 1 0.33333334 41 13.66 101 33.66", totals());
		// The new month also restarts this month's slot in the year file, which the first part had
		// left at 10.
		assertEquals("1", prefs("smoke_years_sum" + YEAR).getString(MONTH, null));
	}

	@Test
	public void resistingCountsUp() {
		prefs("smoke_day_sum_fenxi").edit().putString("ren_sum", "4").commit();
		// The negative button records a resisted cigarette.
		press(Robolectric.setupActivity(smoke.class), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("5", prefs("smoke_day_sum_fenxi").getString("ren_sum", null));
		assertEquals("恭喜您您已经累计忍住:5根", ShadowToast.getTextOfLatestToast());
		// Resisting leaves the smoking totals untouched.
		assertEquals("0", prefs("smokesum").getString("sum_sl", "0"));
	}

	@Test
	public void openingAfterAnEarlierDayZeroesTodayAndTheHours() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		String last = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(yesterday.getTime());
		storeTotals(last, "5"); // over yesterday's limit of 3, which today must not show
		prefs("smoke_day_sum").edit().putString("10", "3").commit();
		prefs("smoke_day_sum_fenxi").edit().putString("10", "3").commit();
		smoke main = Robolectric.setupActivity(smoke.class);
		assertEquals("今天:0根 \nRMB:0\n上次:" + last, text(main, R.id.Day_t));
		assertEquals("0根", text(main, R.id.xianshi_yanliangda));
		assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.Day_t)).getCurrentTextColor());
		assertEquals("惯性吸烟时间分析", text(main, R.id.tc));
		// Since the day was reset, no over-limit toast was shown.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// The per-hour chart file is zeroed for the new day, but the habit file keeps its counts
		// across days.
		assertEquals("0", prefs("smoke_day_sum").getString("10", null));
		assertEquals("3", prefs("smoke_day_sum_fenxi").getString("10", null));
	}

	@Test
	public void eachButtonOpensItsScreen() {
		smoke main = Robolectric.setupActivity(smoke.class);
		// Buttons and screens are parallel arrays. resolveActivity also checks that each target
		// screen is declared.
		int[] buttons = {R.id.Day_b, R.id.Month_b, R.id.Years_b, R.id.tuichu_b, R.id.config_dl};
		Class<?>[] screens = {day_fx_qxt.class, month_fx_qxt.class, years_fx_qxt.class, lishi_fx_qxt.class, config.class};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertNotNull(main.getPackageManager().resolveActivity(next, 0));
		}
	}

	@Test
	public void firstBackPressAsksForASecond() {
		smoke main = Robolectric.setupActivity(smoke.class);
		// Returning true means the key was used, and the activity keeps running until a second
		// press.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}
