/*
 * Calls MainViewModel's scoring functions directly, with the model built on the Robolectric
 * application, to pin exact scores at age bracket edges.
 */
package com.ixbetra.tfskalkulator

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val viewModel = MainViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun pushupsAndSitupsAddTheBracketBaseAndCapAt100() {
        // 50 reps score 68 at age 21 but 70 at 22, so a bracket starts at 22; 90 reps hits the 100
        // ceiling.
        assertEquals(68, viewModel.calculatePushups(50, 21))
        assertEquals(70, viewModel.calculatePushups(50, 22))
        assertEquals(100, viewModel.calculatePushups(90, 20))
        assertEquals(90, viewModel.calculateSitups(70, 31, false))
        assertEquals(95, viewModel.calculateSitups(70, 32, false))
        assertEquals(100, viewModel.calculateSitups(95, 20))
    }

    @Test
    fun runningMapsTheTimeThroughTheBracketOffset() {
        // 12:30 scores 94 at age 20 but 100 at 30, and a 30:00 female run at age 52 scores 0.
        assertEquals(94, viewModel.calculateRunning("12:30", 20))
        assertEquals(100, viewModel.calculateRunning("12:30", 30))
        assertEquals(99, viewModel.calculateRunning("15:00", 20, false))
        assertEquals(0, viewModel.calculateRunning("30:00", 52, false))
    }
}
