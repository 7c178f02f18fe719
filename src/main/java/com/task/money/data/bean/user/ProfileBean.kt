/*
 * Mutable profile screen row holding icon resources, a title resource id, text, invite state and a
 * click command.
 */
package com.task.money.data.bean.user

import com.luckycoco.earncash.gift.R

import lib.basic.databinding.onbind.BindingCommand
import lib.basic.databinding.onbind.BindingCommands

class ProfileBean {
    var ic: Int = R.mipmap.ic_code
    var icon: Int = R.mipmap.ic_go
    var title: Int = 0
    var desc: String = ""
    var isStartTimeDown = false
    var inviteTime = ""
    var isInvited = true
    var type: String = ""
    /**
     * The default command has an empty action, so clicking a row with no assigned command does
     * nothing.
     */
    var click: BindingCommand = BindingCommands.create { }
    companion object {
        const val DEBUG = "debug"
    }
}
