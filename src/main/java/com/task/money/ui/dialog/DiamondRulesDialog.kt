/*
 * Shows the diamond rules list, taking its data from MainActivity's remote configuration LiveData.
 * If the rules are not loaded when the view is created, the list is hidden and a loading indicator
 * is shown. An observer registered on the activity then binds the list as soon as non-null rule
 * content arrives, and unregisters itself. That observer is tied to the activity's lifecycle, not
 * the dialog's, so onDestroyView removes it explicitly.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.RemoteBean
import com.task.money.data.bean.getContent
import com.task.money.databinding.DialogDiamondRulesBinding
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.adapter.DiamondRulesAdapter
import com.task.money.utils.DimenUtils
import lib.basic.databinding.binding.bindListData

class DiamondRulesDialog : AppCompatDialogFragment() {

    private var binding: DialogDiamondRulesBinding? = null

    val adapter by lazy{ DiamondRulesAdapter() }
    /**
     * Requires the host activity to be MainActivity; any other host fails the cast on first
     * access.
     */
    val remoteData by lazy {
        (activity as MainActivity).mainViewModel().remoteLiveData()
    }
    val content by lazy {
        remoteData.value?.diamond_rules?.rules?.data?.getContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDiamondRulesBinding.inflate(layoutInflater).apply {
            setLifecycleOwner(this@DiamondRulesDialog)
            setVariable(3, this@DiamondRulesDialog)

        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Needed because the observer is registered with the activity as owner and would otherwise
        // keep firing into a destroyed view.
        remoteData.removeObserver(remoteObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(view.context, R.color.transparent)
        ))

        dialog?.setCancelable(false)

        val data = remoteData.value?.diamond_rules?.rules?.data
        if (data == null) {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the loading
            // indicator shows.
            binding?.rvRules?.visibility = View.INVISIBLE
            binding?.ivLoading?.setImageDrawable(DimenUtils.getDrawable(R.mipmap.ic_loading))
            binding?.tvLoading?.text = context?.getString(R.string.sr_list_header_hint_loading)
        }
        // If data is already present, LiveData delivers the current value to this observer once
        // the activity is started, so the list is bound right away.
        remoteData.observe(activity as MainActivity, remoteObserver)
    }

    // Shows the rules list once the remote config delivers them, then stops observing.
    private val remoteObserver: Observer<RemoteBean> = object : Observer<RemoteBean>{
        override fun onChanged(t: RemoteBean?) {

            val content = t?.diamond_rules?.rules?.data?.getContent()
            if (content != null)
            {
                // Unregisters before binding, so later config updates do not rebind the list.
                remoteData.removeObserver(this)

                binding?.tvLoading?.visibility = View.GONE
                binding?.ivLoading?.visibility = View.GONE
                binding?.rvRules?.apply {
                    visibility = View.VISIBLE
                    // Binds the extracted rule content into the list through the shared adapter.
                    bindListData(this, this@DiamondRulesDialog.adapter, null, content, null, null, null)
                }
            }
        }
    }
}
