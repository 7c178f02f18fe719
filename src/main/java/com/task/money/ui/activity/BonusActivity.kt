/*
 * Shows a small screen with three text inputs, each saved to its own AppPrefs value by a matching
 * button. initView wires the buttons once the data binding exists. Each handler writes the input
 * text, shows a toast, and then displays the value read back from AppPrefs, so the label shows
 * what the preference holds after the write.
 */
package com.task.money.ui.activity

import android.view.View
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.ActivityBonusTestBinding
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.BonusViewModel
import com.task.money.utils.AppPrefs
import lib.basic.databinding.onbind.OnBind
import lib.basic.ui.arch.DataBindingConfig
import lib.basic.utils.ToastUtil

class BonusActivity : BaseActivity() {

    private val bonusViewModel by lazy { obtainViewModel(BonusViewModel::class.java) }
    val binding = OnBind.bind { _: View -> }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_bonus_test, 6, bonusViewModel)
            .addBindingParam(5, this)
    }

    override fun initView() {
        // The cast assumes getDataBinding returns the binding generated for activity_bonus_test,
        // the layout named in getDataBindingConfig.
        val binding = getDataBinding() as ActivityBonusTestBinding
        binding.saveFirstButton.setOnClickListener { saveFirstValue(binding, it) }
        binding.saveSecondButton.setOnClickListener { saveSecondValue(binding, it) }
        binding.saveThirdButton.setOnClickListener { saveThirdValue(binding, it) }
    }

    private fun saveFirstValue(binding: ActivityBonusTestBinding, view: View) {
        AppPrefs.firstValue = binding.firstInput.text.toString()
        ToastUtil.show("save success")
        // The label is filled from AppPrefs rather than from the input, so it shows whatever the
        // stored preference returns after the save.
        binding.firstValueText.text = AppPrefs.firstValue
    }

    private fun saveSecondValue(binding: ActivityBonusTestBinding, view: View) {
        AppPrefs.secondValue = binding.secondInput.text.toString()
        ToastUtil.show("save success")
        binding.secondValueText.text = AppPrefs.secondValue
    }

    private fun saveThirdValue(binding: ActivityBonusTestBinding, view: View) {
        AppPrefs.thirdValue = binding.thirdInput.text.toString()
        ToastUtil.show("save success")
        binding.thirdValueText.text = AppPrefs.thirdValue
    }
}
