/*
 * Robolectric tests of the first-run profile form and the profile editor. Both write the profile
 * file that the main screen reads. fillForm() types into the form the way a user would, presses
 * its button and returns the intent it started. saved() reads the six fields back as one
 * pipe-joined string for comparison.
 */
package com.example.smokesum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private static SharedPreferences profile() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	private static EditText field(Activity activity, int id) {
		return (EditText) activity.findViewById(id);
	}

	/** Fills the first-run form as a user would, presses its button and returns what it starts. */
	private static Intent fillForm(String name, boolean woman, String age, String perPack, String price, String daily) {
		MainActivity form = Robolectric.setupActivity(MainActivity.class);
		field(form, R.id.name).setText(name);
		if (woman) {
			((RadioButton) form.findViewById(R.id.sex2)).setChecked(true);
		}
		field(form, R.id.age).setText(age);
		field(form, R.id.yan_amount).setText(perPack);
		field(form, R.id.yan_je).setText(price);
		field(form, R.id.yanliang).setText(daily);
		form.findViewById(R.id.denglu).performClick();
		return shadowOf(form).getNextStartedActivity();
	}

	@Test
	public void formSavesEachProfileAndOpensTheMainScreen() {
		// The name is padded with spaces, and the saved value shows it trimmed.
		Intent next = fillForm(" 张三 ", false, "30", "20", "12.5", "10");
		assertEquals("张三|男|30|20|12.5|10", saved());
		// The first-save time is stored as year-month-day, one or more spaces, then
		// hours:minutes:seconds.
		assertTrue(profile().getString("b_date", "").matches("\\d{4}-\\d\\d-\\d\\d +\\d\\d:\\d\\d:\\d\\d"));
		assertEquals(smoke.class.getName(), next.getComponent().getClassName());
		// The flags must equal CLEAR_TOP exactly, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());

		// A second form save overwrites every field, and the second radio button saves the other
		// sex.
		fillForm("李四", true, "25", "10", "8", "5");
		assertEquals("李四|女|25|10|8|5", saved());
	}

	@Test
	public void profileWithAnEmptyNameSendsTheMainScreenBackToTheForm() {
		Intent next = fillForm("", false, "30", "20", "10", "5");
		// The main screen is built from the form's own intent, so it reads the profile just saved
		// with an empty name.
		smoke main = Robolectric.buildActivity(smoke.class, next).setup().get();
		assertEquals(MainActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editorShowsTheSavedProfileAndSavesAnEdit() {
		fillForm("王五", true, "40", "20", "15", "8");
		config editor = Robolectric.setupActivity(config.class);
		assertEquals("王五", field(editor, R.id.name).getText().toString());
		assertEquals("40", field(editor, R.id.age).getText().toString());
		assertEquals("20", field(editor, R.id.yan_amount).getText().toString());
		assertEquals("15", field(editor, R.id.yan_je).getText().toString());
		assertEquals("8", field(editor, R.id.yanliang).getText().toString());
		// The editor restores the saved sex as the checked radio button.
		assertTrue(((RadioButton) editor.findViewById(R.id.sex2)).isChecked());

		field(editor, R.id.name).setText("王六");
		((RadioButton) editor.findViewById(R.id.sex1)).setChecked(true);
		editor.findViewById(R.id.denglu).performClick();
		assertEquals("王六|男|40|20|15|8", saved());
		assertEquals("-修改基本信息成功-", ShadowToast.getTextOfLatestToast());
		assertEquals(smoke.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

		// A fresh editor shows the edited sex, so the edit was stored and not just kept on screen.
		config reopened = Robolectric.setupActivity(config.class);
		assertTrue(((RadioButton) reopened.findViewById(R.id.sex1)).isChecked());
	}

	/**
	 * Absent fields appear as "null" in the joined string.
	 */
	private static String saved() {
		SharedPreferences p = profile();
		return p.getString("name", null) + "|" + p.getString("sex", null) + "|" + p.getString("age", null) + "|"
				+ p.getString("yan_amount", null) + "|" + p.getString("yan_je", null) + "|" + p.getString("yanliang", null);
	}
}
