package com.task.money.domain.request

import com.task.money.data.bean.user.UserData
import com.task.money.data.bean.withdraw.WithdrawDetail
import kotlinx.coroutines.flow.Flow

/**
 * The account and withdraw requests: bind a card, read a withdraw's steps, claim a step.
 */
class CardBindRequest {
    /** Binds the card in [params] (name, card_type, card_id); answers the updated user. */
    fun build(params: HashMap<String, String>): Flow<UserData> = Http.flow("card/bind", UserData::class.java, params)

    fun fetchDetail(itemId: String?): Flow<WithdrawDetail> =
        Http.flow("withdraw/detail?item_id=$itemId", WithdrawDetail::class.java)

    /** Claims the step of withdraw [id] whose take token is [token], once; answers its coins. */
    fun requestWithdraw(id: String?, token: String?): Flow<String> =
        Http.flow("withdraw/claim", String::class.java, mapOf("item_id" to id, "token" to token))
}
