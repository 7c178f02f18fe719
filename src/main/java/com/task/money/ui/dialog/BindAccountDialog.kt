/*
 * Collects a holder name and an account number for one of two payment methods, checks them, then
 * hands them on to a CardBindDialog and closes itself. onCreateView creates the binding and
 * onViewCreated configures the window, wires the two method buttons and applies the default
 * method. The mutable paymentMethod field is the shared state: selectPaymentMethod writes it, and
 * validateInput picks its toasts from it. submit also passes it forward, together with the two
 * input texts. confirm runs validation before submit, so CardBindDialog only opens with a
 * non-empty name and an account number of at least nine characters.
 */
package com.task.money.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.DialogBindAccountBinding
import com.task.money.report.ReportTracker
import com.task.money.ui.state.OnBindListener
import com.task.money.utils.getColor
import com.task.money.utils.getDrawable
import lib.basic.utils.ToastUtils

class BindAccountDialog(
    private val callback: OnBindListener? = null,
    val accountNumber: String = "",
    val accountName: String = "",
    val bankName: String = "",
) : AppCompatDialogFragment() {

    /**
     * Null until onCreateView runs; validateInput returns false and submit skips the next dialog
     * while it is null.
     */
    private var binding: DialogBindAccountBinding? = null
    /**
     * Holds either "DANA" or "GOPAY". It starts as "DANA" and is applied by onViewCreated before
     * any tap.
     */
    private var paymentMethod = "DANA"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBindAccountBinding.inflate(layoutInflater)
        // Ties the bound layout to this fragment's lifecycle.
        binding?.setLifecycleOwner(this)
        binding?.setVariable(3, this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close it, so submit's dismiss is the exit shown
        // here.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                (ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                ))
            )
        )

        // The non-null assertion relies on onCreateView having just assigned binding.
        focusAccountInput(binding!!.nameInput)

        binding?.danaButton?.setOnClickListener {
            onDanaClick(it)
        }
        binding?.gopayButton?.setOnClickListener {
            onGopayClick(it)
        }
        // Styles the buttons and label for the default method on open, which also fires the DANA
        // tracking event once.
        selectPaymentMethod(paymentMethod)
    }

    /**
     * Highlights the chosen button with the theme colour and the ic_cloose icon, and dims the
     * other one. It then sets the label and stores the method. Any string other than "DANA" or
     * "GOPAY" changes nothing. Tracking fires on every call, even when the same method is tapped
     * again.
     */
    private fun selectPaymentMethod(method: String) {
        if (method == "DANA") {
            ReportTracker.trackDanaSelected()
            binding?.danaButton?.apply {
                setTextColor(getColor(R.color.theme_color))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.mipmap.ic_cloose), null, null, null
                )
            }
            binding?.gopayButton?.apply {
                setTextColor(getColor(R.color.withdraw_record))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.mipmap.ic_cloose_one), null, null, null
                )
            }
            binding?.paymentMethodText?.text = context?.getString(R.string.akun_dana)
            paymentMethod = "DANA"
        } else if (method == "GOPAY") {
            ReportTracker.trackGopaySelected()
            binding?.gopayButton?.apply {
                setTextColor(getColor(R.color.theme_color))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.mipmap.ic_cloose), null, null, null
                )
            }
            binding?.danaButton?.apply {
                setTextColor(getColor(R.color.withdraw_record))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.mipmap.ic_cloose_one), null, null, null
                )
            }
            paymentMethod = "GOPAY"
            binding?.paymentMethodText?.text = context?.getString(R.string.akun_gopay)
        }
    }

    /**
     * When validation fails, a toast has already been shown and the dialog stays open for
     * correction.
     */
    fun confirm() {
        if (validateInput()) {
            submit()
        }
    }

    /**
     * The name field is focused only when no accountNumber was passed in. The keyboard request is
     * posted on the field with a 200 ms delay rather than made at once.
     */
    private fun focusAccountInput(text: EditText) {
        // Focus and show keyboard
        if (accountNumber.isEmpty()) {
            text.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            text.postDelayed({
                showKeyboard(imm, text)
            }, 200)
        }
    }

    private fun showKeyboard(imm: InputMethodManager, text: EditText) {
        imm.showSoftInput(text, 0)
    }

    /**
     * Checks run in this order and stop at the first failure: the name is non-empty, the account
     * number is non-empty, and the account number has at least 9 characters. For example,
     * "81234567" (8 characters) gets the method's "incorrect" toast, while "812345678" passes.
     * Only the length is checked, not the characters.
     */
    private fun validateInput(): Boolean {
        binding?.also {
            if (it.nameInput.text.toString().isEmpty()) {
                ToastUtils.showToast(R.string.no_name_tip)
                return false
            }
            if (it.accountNumberInput.text.toString().isEmpty()) {
                if (paymentMethod == "GOPAY") {
                    ToastUtils.showToast(R.string.gopay_empty_tip)
                } else if (paymentMethod == "DANA") {
                    ToastUtils.showToast(R.string.dana_empty_tip)
                }
                return false
            }

            val phoneNumber = it.accountNumberInput.text.toString()
            if (phoneNumber.length < 9) {
                if (paymentMethod == "GOPAY") {
                    ToastUtils.showToast(R.string.gopay_incorrectly_tip)
                } else if (paymentMethod == "DANA") {
                    ToastUtils.showToast(R.string.dana_incorrectly_tip)
                }
                return false
            }

        } ?: return false
        return true
    }

    /**
     * With both a binding and a callback present, it opens CardBindDialog under the tag
     * "ConfirmDialog" with the name, method and account number. Without a callback, the dialog
     * simply closes.
     */
    private fun submit() {
        if (null != binding && null != callback) {
            parentFragmentManager?.also { fm ->
                CardBindDialog(
                    callback,
                    binding!!.nameInput.text.toString(),
                    paymentMethod,
                    binding!!.accountNumberInput.text.toString()
                ).show(fm, "ConfirmDialog")
            }
        }
        // Runs in every case, after the next dialog has been shown.
        dismiss()
    }

    private fun onDanaClick(view: View) {
        selectPaymentMethod("DANA")
    }

    private fun onGopayClick(view: View) {
        selectPaymentMethod("GOPAY")
    }
}
