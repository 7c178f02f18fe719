package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * An item the remote config injects into the home list at position.
 */
class RemoteHomeItemBean {
    @SerializedName("btn_name")
    var btnName: String? = null
    var title: String? = null
    var desc: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("click_type")
    var clickType: Int = 0
    var position: Int = 0
}
