/*
 * Pairs a running row's men's offset with the extra offset for women.
 */
package com.ixbetra.tfskalkulator

data class MyRunningData(val index: Int,val zIndex: Int)
