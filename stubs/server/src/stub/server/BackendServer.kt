// Stand-in for the app's backend server (not available here): the same paths and {code, msg, data}
// envelope, on the JDK's HTTP server, loopback only. Test scope.
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.time.LocalDate

/**
 * The backend on [requestedPort] (0 = a free port). Its state lives in memory, seeded from
 * backend-data.json; requests change it (balances, goals, check-in, card, claimed steps). Requests
 * are served one at a time. The user is named by the "token" header, else the first user.
 */
class BackendServer(private val requestedPort: Int = 0) {
    private class Refused(val code: Int, msg: String) : Exception(msg)

    /** The state served; a test may change it before the app asks. */
    val data = javaClass.getResourceAsStream("/backend-data.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
    private val recorded = mutableListOf<Pair<String, List<String>>>()
    private val counts = mutableMapOf<String, Int>()
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    /** The report events and tracker hits ("track", id) received so far: name and arguments. */
    val events: List<Pair<String, List<String>>> get() = synchronized(recorded) { recorded.toList() }

    fun start(): BackendServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0).apply {
            createContext("/") { handle(it) }
            // One handler thread: requests are still served one at a time, off the accepting thread.
            executor = Executors.newSingleThreadExecutor { r -> Thread(r, "backend").apply { isDaemon = true } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        (server?.executor as? ExecutorService)?.shutdown()
    }

    private fun handle(ex: HttpExchange) {
        val answer = JsonObject()
        try {
            val text = ex.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            answer.add("data", route(ex.requestURI.path.trim('/'), query, body, user(ex.requestHeaders.getFirst("token"))))
            answer.addProperty("code", 0)
            answer.addProperty("msg", "ok")
        } catch (e: Refused) {
            answer.addProperty("code", e.code)
            answer.addProperty("msg", e.message)
        } catch (e: Exception) {
            answer.addProperty("code", 400)
            answer.addProperty("msg", "bad request: ${e.message}")
        }
        // Tracker URLs in the seed name this server as {base}.
        val bytes = answer.toString().replace("{base}", url).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, query: Map<String, String>, body: JsonElement, user: JsonObject): JsonElement = when (path) {
        "login" -> login(body.asJsonObject.need("account"))
        "user" -> user
        "remote", "banners", "entrance", "daily_checks", "pending_rewards", "switcher" -> data[path]
        "checkin" -> checkIn(user)
        "first_task" -> offers().firstOrNull { it.offer().str("status") == "new" } ?: throw Refused(1003, "no first task")
        "offers" -> offerPage(offers().filter { (it.offer().str("reco_pos")?.toInt() ?: 0) > 0 })
        "home/tasks" -> offerPage(page(offers(), query))
        "tasks/ongoing" -> array(page(offers().filter { it.offer().str("status") == "inprogress" }, query))
        "goal/complete" -> completeGoal(body.asJsonObject, user)
        "task/submit" -> submitTask(body.asJsonObject.need("url"))
        "games" -> games(query["type"])
        "invitations" -> array(page(list("invitations", user), query))
        "withdraw/records" -> array(page(list("records", user), query))
        "withdraw/ongoing" -> list("records", user).firstOrNull { it.str("status") == "0" } ?: JsonObject()
        "withdraw/detail" -> detail(query["item_id"])
        "withdraw/claim" -> claim(body.asJsonObject, user)
        "card/bind" -> bindCard(body.asJsonObject, user)
        "upload/info", "upload/app" -> count(path)
        "upload/device" -> body.asJsonObject.need("device_id").let { count(path) }
        "feedback" -> body.asJsonObject.need("comment").let { count(path) }
        "partner/verify" -> body.asJsonObject.need("cou").let { cou ->
            if (data["partner_cous"].asJsonArray.any { it.asString == cou }) JsonObject().apply { addProperty("cou", cou) }
            else throw Refused(1009, "partner check refused for $cou")
        }
        "report" -> report(body.asJsonObject)
        "track" -> JsonObject().also { synchronized(recorded) { recorded.add("track" to listOf(query["id"].orEmpty())) } }
        else -> throw Refused(404, "unknown path: /$path")
    }

    private fun users() = data["users"].asJsonArray.map { it.asJsonObject }

    private fun user(token: String?): JsonObject =
        if (token.isNullOrEmpty()) users().first() else users().firstOrNull { it.str("token") == token } ?: throw Refused(401, "unknown token")

    private fun login(account: String) = (users().firstOrNull { it.str("account") == account } ?: throw Refused(1001, "unknown account"))
        .apply { addProperty("bind_gp_openid", 1) }

    /** Once a day: credits check_in_coin and counts the days in a row. */
    private fun checkIn(user: JsonObject): JsonObject {
        val today = LocalDate.now()
        val last = user.str("last_checkin")
        if (last == today.toString()) throw Refused(1002, "already checked in today")
        val days = if (last == today.minusDays(1).toString()) (user.str("checkin_days")?.toInt() ?: 0) + 1 else 1
        val coin = data["check_in_coin"].asString
        user.addProperty("last_checkin", today.toString())
        user.addProperty("checkin_days", days)
        credit(user, "coin", coin.toLong())
        return JsonObject().apply { addProperty("coin", coin); addProperty("days", days) }
    }

    private fun offers() = data["offers"].asJsonArray.map { it.asJsonObject }

    private fun JsonObject.offer() = this["offer"].asJsonObject

    private fun offer(id: String) = offers().map { it.offer() }.firstOrNull { it.str("offer_id") == id } ?: throw Refused(1004, "unknown offer $id")

    private fun offerPage(list: List<JsonObject>) = JsonObject().apply {
        add("offer_list", array(list))
        addProperty("total_reward", offers().sumOf { it.offer().str("coins")?.toLong() ?: 0 }.toString())
    }

    /** Starts the offer with this url: its first goal becomes the current one. */
    private fun submitTask(url: String): JsonElement {
        val offer = offers().map { it.offer() }.firstOrNull { it.str("url") == url } ?: throw Refused(1004, "no offer with url $url")
        if (offer.str("status") == "new") {
            offer.addProperty("status", "inprogress")
            offer["goal_content"].asJsonArray.firstOrNull()?.asJsonObject?.addProperty("status", "0")
        }
        return offer["offer_id"]
    }

    /** Marks the offer's current goal of this kind done, unlocks the next, credits its reward. */
    private fun completeGoal(body: JsonObject, user: JsonObject): JsonElement {
        val offer = offer(body.need("offer_id"))
        val goals = offer["goal_content"].asJsonArray.map { it.asJsonObject }
        val kind = body.need("goal")
        val index = goals.indexOfFirst { it.str("goal") == kind && it.str("status") == "0" }
        if (index < 0) throw Refused(1005, "goal $kind of ${offer.str("offer_id")} is not claimable")
        goals[index].addProperty("status", "1")
        goals.getOrNull(index + 1)?.addProperty("status", "0") ?: offer.addProperty("status", "done")
        val reward = goals[index].str("reward") ?: "0"
        credit(user, "coin", reward.toLong())
        return JsonPrimitive(reward)
    }

    private fun games(type: String?): JsonObject {
        if (type != "coin" && type != "diamond") throw Refused(400, "bad game type $type")
        return data["games"].asJsonObject
    }

    private fun list(key: String, user: JsonObject) = data[key].asJsonObject[user.str("uid")]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

    private fun detail(itemId: String?) = data["details"].asJsonObject[itemId]?.asJsonObject ?: throw Refused(1006, "unknown withdraw $itemId")

    /** Claims one step of a withdraw once and credits its coins. */
    private fun claim(body: JsonObject, user: JsonObject): JsonElement {
        val token = body.need("token")
        val step = detail(body.need("item_id"))["list"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it.str("take_token") == token } ?: throw Refused(1006, "unknown step $token")
        if (step.str("status") != "0") throw Refused(1008, "step already claimed")
        step.addProperty("status", 1)
        credit(user, "coin", step.str("coin")!!.toLong())
        return step["coin"]
    }

    /** Binds a DANA or GOPAY account (9 to 13 digits) to the user. */
    private fun bindCard(body: JsonObject, user: JsonObject): JsonObject {
        val name = body.need("name")
        val type = body.need("card_type")
        val id = body.need("card_id")
        if (type != "DANA" && type != "GOPAY") throw Refused(1010, "unsupported card type $type")
        if (id.length !in 9..13 || !id.all { it.isDigit() }) throw Refused(1011, "bad account number $id")
        user.addProperty("is_bind_card", 1)
        user.addProperty("card_type", type)
        user.addProperty("card_id", id)
        user.addProperty("card_name", name)
        return user
    }

    private fun count(kind: String) = JsonObject().apply { addProperty("count", counts.merge(kind, 1, Int::plus)) }

    private fun report(body: JsonObject): JsonObject {
        val event = body.need("event")
        val args = body["args"]?.asJsonArray?.map { it.asString } ?: emptyList()
        synchronized(recorded) { recorded.add(event to args) }
        return JsonObject()
    }

    /** Page n (from 1) of 10. */
    private fun <T> page(list: List<T>, query: Map<String, String>): List<T> {
        val page = query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: throw Refused(400, "bad page ${query["page"]}")
        return list.drop((page - 1) * 10).take(10)
    }

    private fun array(list: List<JsonElement>) = JsonArray().apply { list.forEach { add(it) } }

    private fun credit(user: JsonObject, key: String, amount: Long) =
        user.addProperty(key, ((user.str(key)?.toLong() ?: 0) + amount).toString())

    private fun JsonObject.str(key: String) = this[key]?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.need(key: String) = str(key)?.takeIf { it.isNotBlank() } ?: throw Refused(400, "missing $key")
}
