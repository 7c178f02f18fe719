package com.task.money.constants

/** Withdraw record status codes sent by the server. */
enum class WithdrawStatus(val code: Int) {
    PENDING(0),
    SUCCESS(1),
    FAILED(2)
}
