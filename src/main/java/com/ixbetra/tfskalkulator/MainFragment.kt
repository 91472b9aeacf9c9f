/*
 * Builds the calculator screen: it inflates the data-binding layout, loads a drawable into the
 * header image with Glide and hands the view model to the layout. Each press of the calculate
 * button reads five text fields and the checked gender button. It rejects blank fields, ages below
 * 17 and seconds above 59 with short toasts. Otherwise it asks the view model for push-up, sit-up
 * and running points and shows each score and their sum.
 */
package com.ixbetra.tfskalkulator

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixbetra.tfskalkulator.databinding.FragmentMainBinding
import com.bumptech.glide.Glide

class MainFragment : Fragment() {

    /**
     * Lazy, so ViewModelProvider is first reached after the fragment exists; scoping it to this
     * fragment keeps one instance across configuration changes.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMainBinding.inflate(inflater)

        Glide.with(this).load(R.drawable.foreground).into(binding.imgGrbOsbih)

        // Setting the binding variable lets layout expressions refer to the same model that scores
        // the results below.
        binding.viewModel = viewModel
        val editText_year = binding.editTextYear
        val editText_pushups = binding.editTextPushups
        val editText_abs = binding.editTextAbs
        val editText_runMinute = binding.editTextRunMinute
        val editText_runSecond = binding.editTextRunSecond
        val radioGroup_gender = binding.radioGroupGender
        val radioButton_male = binding.radioButtonMale


        radioButton_male.setOnClickListener {
        }

        binding.buttonCalculate.setOnClickListener {
            // The fields are read on each press, so every calculation uses the current contents.
            val year = editText_year.text.toString()
            val pushups = editText_pushups.text.toString()
            val abs = editText_abs.text.toString()
            val runMinute = editText_runMinute.text.toString()
            val runSecond = editText_runSecond.text.toString()

            // Because of trim, whitespace-only fields count as empty and lead to the
            // fill-all-fields toast.
            if(year.trim().isNotEmpty() &&
                pushups.trim().isNotEmpty() &&
                abs.trim().isNotEmpty() &&
                runMinute.trim().isNotEmpty() &&
                runSecond.trim().isNotEmpty()){

                // The return leaves only the click lambda, so scores from an earlier press stay on
                // screen.
                if(year.toInt() < 17) {
                    Toast.makeText(requireContext(),
                        "Molimo unesite ispravan broj godina",
                        Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Only seconds are bounded here; minutes can be any number.
                if(runSecond.toInt() > 59) {
                    Toast.makeText(requireContext(),
                        "Molimo unesite ispravno vrijeme",
                        Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val gender = radioGroup_gender.checkedRadioButtonId
                // The gender comes from the resource entry name of the checked button, so renaming
                // that id in the layout would send every result through the female branches.
                val male = resources.getResourceEntryName(gender) == "radioButton_male"

                Log.i("RADIOID",runSecond)

                // For example, "12" and "5" give "12:5", which toSeconds reads as 725 seconds.
                val time = "$runMinute:$runSecond"


                val calcPushups = viewModel.calculatePushups(pushups.toInt(), year.toInt(), male)
                val calcAbs = viewModel.calculateSitups(abs.toInt(), year.toInt(), male)
                val calcRun = viewModel.calculateRunning(time, year.toInt(), male)

                binding.textViewCalcPushups.text = calcPushups.toString()
                binding.textViewCalcAbs.text = calcAbs.toString()
                binding.textViewCalcRun.text = calcRun.toString()
                // Push-ups and sit-ups are each capped at 100, so the total is at most 200 plus
                // the running points.
                binding.textViewCalcTotal.text = (calcPushups + calcAbs + calcRun).toString()

            }
            else {
                Toast.makeText(requireContext(),
                    "Molimo popunite sva polja",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return binding.root
    }
}
