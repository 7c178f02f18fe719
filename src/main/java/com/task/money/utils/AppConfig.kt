package com.task.money.utils

/**
 * App settings: the backend address and the user's token sent with each request.
 */
object AppConfig {
    /** The backend's base URL, ending in "/"; tests point it at the stand-in's port. */
    var baseUrl = "http://localhost:8080/"

    /** The signed-in user's token; empty means the backend's default user. */
    var token = ""

    /** A stored remote version below this one forces the update path. */
    val minVersion = "1.0.0"
}
