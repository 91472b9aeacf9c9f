/*
 * Turns raw exercise results into points by age band and gender, and keeps no state between calls.
 * Push-ups and sit-ups add a fixed base for one of eight bands and cap at 100. Running converts
 * "minutes:seconds" to seconds and finds its place in RunningData.timesList. It then shifts that
 * place by a per-band offset from RunningData.runningDataArray and reads the result from
 * RunningData.points.
 */
package com.ixbetra.tfskalkulator

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel

class MainViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Example: a man aged 25 with 50 push-ups gets base 20 and 70 points, while 90 push-ups gives
     * 110, capped to 100. Any year outside 17..51, including one below 17, takes the last row.
     */
    fun calculatePushups(pushups: Int, year: Int, male: Boolean = true): Int {
        val basePoints = when {
            year in 17..21 -> if (male) 18 else 42
            year in 22..26 -> if (male) 20 else 44
            year in 27..31 -> if (male) 22 else 46
            year in 32..36 -> if (male) 27 else 48
            year in 37..41 -> if (male) 28 else 52
            year in 42..46 -> if (male) 34 else 55
            year in 47..51 -> if (male) 38 else 59
            else -> if (male) 44 else 60
        }
        val points= pushups+basePoints
        return if(points > 100) 100 else points
    }

    /**
     * Same shape as the push-up scoring; a woman aged 30 with 40 sit-ups gets base 20 and 60
     * points.
     */
    fun calculateSitups(situps: Int, year: Int, male: Boolean = true): Int{
        val basePoints = when {
            year in 17..21 -> if (male) 8 else 10
            year in 22..26 -> if (male) 13 else 15
            year in 27..31 -> if (male) 18 else 20
            year in 32..36 -> if (male) 22 else 25
            year in 37..41 -> if (male) 27 else 30
            year in 42..46 -> if (male) 31 else 33
            year in 47..51 -> if (male) 33 else 36
            else -> if (male) 34 else 38
        }
        val points= situps+basePoints
        return if(points > 100) 100 else points
    }

    // Finds the first table time not faster than the run, shifts it by the age/gender offset
    // and maps it to points; anything past the points table scores 0.
    fun calculateRunning(runningTime: String, year: Int, male: Boolean = true): Int{
        // The band number from 0 to 7 selects a row, so runningDataArray needs at least eight
        // entries.
        val runDataIndex = calculateRunningIndex(year)

        var zIndex = 0
        // Men use the row's index alone, and women add the row's zIndex on top of it.
        if(male)  zIndex = RunningData.runningDataArray.get(runDataIndex).index
        else zIndex = RunningData.runningDataArray.get(runDataIndex).index +
                RunningData.runningDataArray.get(runDataIndex).zIndex

        Log.i("RUNNING TIME", runningTime.toSeconds().toString())

        // Stays past the points table for any offset when the run is slower than the last table
        // time, so it scores 0.
        var pointsIndex = Int.MAX_VALUE
        for(i in 0 until RunningData.timesList.size)
        {
            // Both sides are compared in seconds, and the loop stops at the first table time equal
            // to or slower than the run.
            if(runningTime.toSeconds() <= RunningData.timesList.get(i).toSeconds())
            {
                pointsIndex = i
                Log.i("RUNNING TIME LOOP", RunningData.timesList.get(i))
                break
            }
        }

        // Example: a match at position 10 with offset 4 reads points[6]; a negative result is
        // clamped to the first points entry.
        var adjustedIndex = pointsIndex - zIndex
        if(adjustedIndex<0) adjustedIndex=0

        Log.i("RUNNING TIME POINTS", pointsIndex.toString() + " --- "+zIndex.toString())
        var points=0;
        try {
            // A position past the end of the points list throws, and the catch turns that into 0.
            points= RunningData.points.get(adjustedIndex)
        } catch (e: Exception){
            points=0
        }
        return points
    }

    // Parses "minutes:seconds" into seconds.
    fun String.toSeconds(): Double{
        // The first piece counts as minutes and the second as seconds, so "12:30" gives 750.0.
        val multipliers = arrayOf(60.0, 1.0)
        var returnS = 0.0
        for ((i, s) in split(":").withIndex()){
            returnS += multipliers[i]*s.toDouble()
        }

        return returnS
    }

    /**
     * Uses the same band limits as the base-point tables, so all three scores agree on a person's
     * band.
     */
    fun calculateRunningIndex(year: Int): Int{
        return when {
            year in 17..21 -> 0
            year in 22..26 -> 1
            year in 27..31 -> 2
            year in 32..36 -> 3
            year in 37..41 -> 4
            year in 42..46 -> 5
            year in 47..51 -> 6
            else -> 7
        }
    }


}
