/*
 * Confirmation dialog for binding a payout account: it labels the account type, then either hands
 * the same name, type and id to BindAccountDialog or submits them as a CardBindRequest. A
 * successful request sets successLiveData. The observer registered in onViewCreated then notifies
 * the callback, reports, toasts and dismisses. The submitting flag stops duplicate requests while
 * one is in flight, and the dialog cannot be cancelled by the user.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.DialogBindCardBinding
import com.task.money.domain.request.CardBindRequest
import com.task.money.report.ReportTracker
import com.task.money.ui.state.OnBindListener
import lib.basic.data.binder.launchOn
import lib.basic.data.binder.onStatus
import lib.basic.ext.live.StatusLiveData
import lib.basic.ext.live.ValueLiveData
import lib.basic.ext.live.observeValue
import lib.basic.ext.start
import lib.basic.ext.toStatus
import lib.basic.utils.ToastUtils
import java.util.Locale

class CardBindDialog(
    private val callback: OnBindListener? = null,
    val name: String = "",
    val cardType: String = "",
    val cardId: String = ""
) : AppCompatDialogFragment() {

    private var binding: DialogBindCardBinding? = null
    /**
     * Guards submit against duplicate requests; it is cleared on success or error.
     */
    private var submitting: Boolean = false
    private val successLiveData = ValueLiveData<Boolean>()


    private val request = CardBindRequest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogBindCardBinding.inflate(layoutInflater)
        binding?.setLifecycleOwner(this)
        // Exposes this dialog to the inflated layout's data binding, so layout expressions can
        // reach its public members.
        binding?.setVariable(3, this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches do not close it, so it leaves the screen through the
        // dismiss calls in this class.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(view.context, R.color.transparent)
        ))

        // Only DANA and GOPAY change the label; any other card type keeps the layout's default
        // text.
        if(cardType == "DANA"){
            binding?.tvAccountType?.text = context?.getString(R.string.akun_dana)
        }else if(cardType == "GOPAY"){
            binding?.tvAccountType?.text = context?.getString(R.string.akun_gopay)
        }

        // Runs after submit records a success: it notifies the callback, reports, shows a toast,
        // resets the guard and closes the dialog.
        successLiveData.observeValue { success ->
            callback?.onBindSuccess()
            ReportTracker.reportBindSuccess()
            ToastUtils.show(R.string.bind_success)
            submitting = false
            dismiss()
        }

    }

    fun bindCard() {
        // Passes the values on under BindAccountDialog's names: cardId as accountNumber, name as
        // accountName and cardType as bankName. It then closes this dialog.
        BindAccountDialog(callback, accountNumber = cardId, accountName = name, bankName = cardType).show(parentFragmentManager, "BindCardDialog")
        dismiss()
    }

    // Sends the bind request; a successful result is delivered through successLiveData.
    fun submit() {
        if (submitting) return
        submitting = true

        val params = HashMap<String, String>()
        params["name"] = name
        params["card_type"] = cardType
        params["card_id"] = cardId

        // Reports the card type lowercased with the device locale, for example "GOPAY" is reported
        // as "gopay".
        ReportTracker.reportCardType(cardType.lowercase(Locale.getDefault()))

        // The request runs only when a callback exists. It is launched on that callback's
        // viewModelScope, so its lifetime follows the callback rather than this dialog.
        callback?.let {
            request.build(params)
                .toStatus()
                .onStatus { code ->
                    when (code) {
                        StatusLiveData.Status.SUCCESS -> {
                            successLiveData.value = true
                            submitting = false
                        }
                        // Error clears the guard so the user can submit again; any other status
                        // leaves it set.
                        StatusLiveData.Status.ERROR -> submitting = false
                        else -> {}
                    }
                }
                .launchOn(it.viewModelScope)
                .start()
        }
    }
}
