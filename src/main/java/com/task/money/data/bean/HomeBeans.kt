package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/** The result of the daily check-in: the coins credited and the days checked in a row. */
class CheckInBean {
    var coin: String = ""
    var days: Int = 0
}

/** One entry of the daily checks; status 1 = done today. */
class DailyCheckBean {
    var id: String = ""
    var title: String = ""
    var coin: String = ""
    var status: Int = 0
}

/** The user's withdraw still in progress. */
class OngoWithdraw {
    @SerializedName("item_id")
    var itemId: String = ""
    var amount: String = ""
    var status: String = ""
}

/** The answer to an upload: how many uploads of that kind the server holds. */
class UploadAppBean {
    var count: Int = 0
}

/** The texts of the home switcher. */
class SwitcherItem {
    var texts: List<String> = emptyList()
}

/** A friend the user invited and the coins it brought. */
class InvitationBean {
    var nickname: String = ""
    var coin: String = ""
    var ctime: String = ""
}

/**
 * The game lists: coin and diamond games, and timeRefresh (epoch seconds) that schedules the
 * next reload.
 */
class GameListBean {
    @SerializedName("time_refresh")
    var timeRefresh: String = ""
    var games: Games? = null

    class Games {
        @SerializedName("coin_list")
        var coinList: List<Game>? = null

        @SerializedName("diamond_list")
        var diamondList: List<Game>? = null
    }

    class Game {
        var id: String = ""
        var name: String? = null
        var url: String? = null

        @SerializedName("can_play")
        var canPlay: Boolean = false
    }
}

/** Parts of ConfigHome that nothing reads yet. */
class HomeList
class OfferRejectInfo
class OfferTip
class CommonData
