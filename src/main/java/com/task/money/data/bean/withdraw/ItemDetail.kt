/*
 * Gson-mapped item detail whose getTime joins title and timestr with no separator, so a null part
 * prints as "null".
 */
package com.task.money.data.bean.withdraw

import com.google.gson.annotations.SerializedName

class ItemDetail {
    var title: String? = ""

    @SerializedName("time_hour_duration")
    var timeHourDuration: Int? = 0

    var status: Int? = 0

    var coin: Int? = 0

    var timestr: String? = ""

    @SerializedName("take_token")
    var takeToken: String? = ""

    fun getTime() = "$title$timestr"
}
