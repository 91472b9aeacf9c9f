/*
 * Entry screen that puts MainFragment straight into the window's content view.
 */
package com.ixbetra.tfskalkulator

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The app's start: shows MainFragment, added once and kept by the fragment manager on rotation. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the bundle is non-null and the manager restores the fragment itself, so
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MainFragment())
                .commit()
        }
    }
}
