package com.task.money.domain.request

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.task.money.utils.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lib.basic.data.binder.RequestException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's HTTP+JSON transport. Every answer is the envelope {code, msg, data}: code 0 gives
 * data, any other code fails with RequestException(code, msg); an I/O or parse error fails with
 * RequestException(-1, message). The user is named by the "token" header.
 */
internal object Http {
    private val gson = Gson()
    private val background = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** One request to [path] under AppConfig.baseUrl, run on Dispatchers.IO when collected. */
    fun <T> flow(path: String, type: Type, body: Any? = null): Flow<T> =
        flow { emit(call<T>(path, type, body)) }.flowOn(Dispatchers.IO)

    /** Sends in the background, ignoring the answer and any failure. */
    fun fire(url: String, body: Any? = null) {
        background.launch { runCatching { send(url, body) } }
    }

    private fun <T> call(path: String, type: Type, body: Any?): T {
        val envelope = try {
            JsonParser.parseString(send(AppConfig.baseUrl + path, body)).asJsonObject
        } catch (e: Exception) {
            throw RequestException(-1, e.message)
        }
        val code = envelope["code"]?.asInt ?: -1
        if (code != 0) throw RequestException(code, envelope["msg"]?.takeUnless { it.isJsonNull }?.asString)
        return try {
            gson.fromJson(envelope["data"], type)
        } catch (e: Exception) {
            throw RequestException(-1, e.message)
        }
    }

    /** GET when [body] is null, else POST of [body] (a JSON string as is, anything else through Gson). */
    private fun send(url: String, body: Any?): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 10_000
            conn.readTimeout = 15_000
            conn.setRequestProperty("token", AppConfig.token)
            // One connection a request: a pooled one may already be closed by the server.
            conn.setRequestProperty("Connection", "close")
            if (body != null) {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write((body as? String ?: gson.toJson(body)).toByteArray()) }
            }
            val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
            return stream.bufferedReader().use { it.readText() }
        } finally {
            conn.disconnect()
        }
    }
}
