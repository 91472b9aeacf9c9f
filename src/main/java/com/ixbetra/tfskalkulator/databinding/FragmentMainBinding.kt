/*
 * Inflates the calculator layout and resolves every view by id once, in the constructor. Callers
 * get typed, non-null properties for the form fields, the gender choice, the calculate button and
 * the four result labels.
 */
package com.ixbetra.tfskalkulator.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.ixbetra.tfskalkulator.MainViewModel
import com.ixbetra.tfskalkulator.R

/**
 * Stands in for the class that Android's data binding generates from fragment_main.xml, which
 * this build does not run: the layout's views by their ids, and its viewModel variable.
 */
class FragmentMainBinding private constructor(val root: View) {
    /**
     * Starts null, and inflate does not set it.
     */
    var viewModel: MainViewModel? = null
    /**
     * The !! turns a missing id into a NullPointerException while the binding is built, not on
     * first use.
     */
    val imgGrbOsbih: ImageView = root.findViewById(R.id.imgGrbOsbih)!!
    val editTextYear: EditText = root.findViewById(R.id.editText_year)!!
    val editTextPushups: EditText = root.findViewById(R.id.editText_pushups)!!
    val editTextAbs: EditText = root.findViewById(R.id.editText_abs)!!
    val editTextRunMinute: EditText = root.findViewById(R.id.editText_runMinute)!!
    val editTextRunSecond: EditText = root.findViewById(R.id.editText_runSecond)!!
    val radioGroupGender: RadioGroup = root.findViewById(R.id.radioGroup_gender)!!
    val radioButtonMale: RadioButton = root.findViewById(R.id.radioButton_male)!!
    val buttonCalculate: Button = root.findViewById(R.id.button_calculate)!!
    val textViewCalcPushups: TextView = root.findViewById(R.id.textView_calcPushups)!!
    val textViewCalcAbs: TextView = root.findViewById(R.id.textView_calcAbs)!!
    val textViewCalcRun: TextView = root.findViewById(R.id.textView_calcRun)!!
    val textViewCalcTotal: TextView = root.findViewById(R.id.textView_calcTotal)!!

    companion object {
        /**
         * Inflating with no parent leaves root detached and drops the root's own layout
         * parameters, so the caller attaches it.
         */
        fun inflate(inflater: LayoutInflater) =
            FragmentMainBinding(inflater.inflate(R.layout.fragment_main, null, false))
    }
}
