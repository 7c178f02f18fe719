/*
 * Runs onSuccess only for a SUCCESS status; other statuses or a null action do nothing.
 */
package com.task.money.ui.frag

import lib.basic.ext.live.LiveStatus

class HomeStatusCallback (
    private val onSuccess: (() -> Unit)?
): (LiveStatus.Status) -> Unit {
    override fun invoke(status: LiveStatus.Status) {
        if(status == LiveStatus.Status.SUCCESS){
            onSuccess?.invoke()
        }
    }
}
