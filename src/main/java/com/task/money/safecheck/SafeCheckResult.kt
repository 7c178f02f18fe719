package com.task.money.safecheck

/**
 * Outcome of the device safety check; an unsafe device gets the error dialog on the home page.
 */
class SafeCheckResult(val isSafe: Boolean)
