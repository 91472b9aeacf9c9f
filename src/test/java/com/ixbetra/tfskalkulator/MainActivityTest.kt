/*
 * Drives the real activity under Robolectric by filling the form, clicking calculate, and reading
 * either the four result labels or the latest toast. Each test gets a fresh, resumed activity
 * because the controller is built per test instance.
 */
package com.ixbetra.tfskalkulator

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume until it is visible, so the
     * fragment's views exist before any test code runs.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()

    private fun <T : android.view.View> view(id: Int): T = activity.findViewById(id)!!

    private fun calculate(year: String, pushups: String, abs: String, minute: String, second: String) {
        view<EditText>(R.id.editText_year).setText(year)
        view<EditText>(R.id.editText_pushups).setText(pushups)
        view<EditText>(R.id.editText_abs).setText(abs)
        view<EditText>(R.id.editText_runMinute).setText(minute)
        view<EditText>(R.id.editText_runSecond).setText(second)
        view<Button>(R.id.button_calculate).performClick()
    }

    private fun results() = listOf(R.id.textView_calcPushups, R.id.textView_calcAbs,
        R.id.textView_calcRun, R.id.textView_calcTotal).map { view<TextView>(it).text.toString() }

    @Test
    fun opensTheFormWithTheEmblemAndMaleChecked() {
        // Polls up to 100 times until the emblem has a drawable, sleeping 50 ms and draining the
        // main looper each time, for about 5 s at most.
        for (i in 0 until 100) {
            if (view<ImageView>(R.id.imgGrbOsbih).drawable != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(view<ImageView>(R.id.imgGrbOsbih).drawable)
        assertTrue(view<RadioButton>(R.id.radioButton_male).isChecked)

        // Recreation builds a new fragment, but the same viewModel instance must come back.
        val viewModel = (activity.supportFragmentManager.fragments.single() as MainFragment).viewModel
        controller.recreate()
        assertEquals(viewModel, (activity.supportFragmentManager.fragments.single() as MainFragment).viewModel)
    }

    @Test
    fun calculatesForAMale() {
        // Male, age 20: 68 pushup points + 68 situp points + 94 run points = 230 total.
        calculate("20", "50", "60", "12", "30")
        assertEquals(listOf("68", "68", "94", "230"), results())
    }

    @Test
    fun calculatesForAFemale() {
        view<RadioButton>(R.id.radioButton_female).performClick()
        calculate("20", "40", "60", "15", "00")
        // Female: 82 + 70 + 99 = 251.
        assertEquals(listOf("82", "70", "99", "251"), results())
    }

    @Test
    fun rejectsBadInputWithAToast() {
        // Each call breaks one rule in turn: an empty field, then age 16, then 60 seconds.
        calculate("20", "50", "60", "12", "")
        assertEquals("Molimo popunite sva polja", ShadowToast.getTextOfLatestToast())
        calculate("16", "50", "60", "12", "30")
        assertEquals("Molimo unesite ispravan broj godina", ShadowToast.getTextOfLatestToast())
        calculate("20", "50", "60", "12", "60")
        assertEquals("Molimo unesite ispravno vrijeme", ShadowToast.getTextOfLatestToast())
        // No call got past validation, so the labels keep their empty start.
        assertEquals(listOf("", "", "", ""), results())
    }
}
