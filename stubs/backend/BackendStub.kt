// Stand-in for the app's company server, for tests and manual runs; it is not the real server.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Answers `<base>/api/v1.0/...` from [state], a mutable copy of the seed; strings in it may hold
 * `{base}`, replaced by the server's URL in every answer. Report photos are PUT to `<base>/upload/<id>`
 * and read back from `<base>/files/<id>`.
 */
class BackendStub(seedJson: String = defaultSeed()) {
	val state: JsonObject = JsonParser.parseString(seedJson).asJsonObject
	/** Photo bytes by image id; an issued but not yet uploaded id maps to an empty array. */
	val uploads = HashMap<String, ByteArray>()
	private val server = MockWebServer()
	private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
	private var base = ""
	private var seq = 100

	fun start(port: Int = 0): String {
		server.dispatcher = object : Dispatcher() {
			override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@BackendStub) { handle(request) }
		}
		server.start(InetAddress.getByName("127.0.0.1"), port)
		base = "http://127.0.0.1:${server.port}"
		return base
	}

	fun shutdown() = server.shutdown()

	fun task(id: String): JsonObject? = list("tasks").firstOrNull { it.s("id") == id }

	fun objectOf(task: JsonObject): JsonObject = list("objects").first { it["number"].asInt == task["object_number"].asInt }

	fun user(phone: String): JsonObject? = list("users").firstOrNull { digits(it.s("phone")) == digits(phone) }

	private fun handle(r: RecordedRequest): MockResponse {
		val url = r.requestUrl!!
		val p = url.pathSegments
		val m = r.method!!
		val bytes = r.body.readByteArray()
		if (m == "PUT" && p[0] == "upload") {
			if (uploads[p[1]] == null) return err(404, "unknown upload")
			uploads[p[1]] = bytes
			return ok()
		}
		if (m == "GET" && p[0] == "files") return uploads[p[1]]?.takeIf { it.isNotEmpty() }
			?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) } ?: err(404, "no file")
		if (p.size < 3 || p[0] != "api" || p[1] != "v1.0") return err(404, "unknown path")
		val text = String(bytes)
		val b = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
		val q = p.drop(2)
		when ("$m ${q.joinToString("/")}") {
			"GET meta/backends" -> return ok(obj("backends" to state["backends"]))
			"POST auth" -> return getCode(b)
			"POST auth/code" -> return sendCode(b)
		}
		val u = list("users").firstOrNull { it.s("token") == r.getHeader("X-API-Token") && it.bool("logged_in") }
			?: return err(401, "unauthorized")
		if (u.bool("blocked")) return err(402, "account blocked")
		when ("$m ${q.joinToString("/")}") {
			"DELETE auth" -> { u.addProperty("logged_in", false); return ok() }
			"POST auth/params" -> { u.addProperty("push_token", b.s("push_token")); return ok() }
			"GET user/me" -> return ok(obj("show_tasks_archive" to u["show_tasks_archive"]))
			"GET tasks" -> return taskList(listOf("assigned", "started"))
			"GET archive_tasks" -> return if (u.bool("show_tasks_archive")) taskList(listOf("finished", "closed")) else err(403, "archive not allowed")
		}
		if (q[0] != "tasks" || q.size < 2) return err(404, "unknown path")
		val t = task(q[1]) ?: return err(404, "task not found")
		return taskCall(m, q.drop(2), t, objectOf(t), u, b, url)
	}

	private fun getCode(b: JsonObject): MockResponse {
		val phone = b.s("phone") ?: ""
		if (!phone.matches(Regex("\\+?\\d{11,15}"))) return err(400, "bad phone format")
		val u = user(phone) ?: return err(409, "phone belongs to no technician of this server")
		u.addProperty("wrong_codes", 0)
		return ok(obj("retry" to state["code_retry"], "sent" to true))
	}

	private fun sendCode(b: JsonObject): MockResponse {
		val u = user(b.s("phone") ?: "") ?: return err(403, "wrong code")
		val wrong = u["wrong_codes"]?.asInt ?: 0
		if (wrong >= state["code_attempts"].asInt) return json(429, obj("retry" to state["code_retry"], "sent" to false))
		if (b.s("code") != u.s("code")) {
			u.addProperty("wrong_codes", wrong + 1)
			return err(403, "wrong code")
		}
		u.addProperty("wrong_codes", 0)
		u.addProperty("logged_in", true)
		u.addProperty("push_token", b.s("push_token"))
		return ok(obj("api_token" to u.s("token")))
	}

	private fun taskList(statuses: List<String>): MockResponse {
		val tasks = list("tasks").filter { it.s("status") in statuses }
		val current = tasks.firstOrNull { it.s("status") == "started" }
		return ok(obj("tasks" to arr(tasks), "current_task" to current?.let { obj("id" to it["id"]) }))
	}

	private fun taskCall(m: String, q: List<String>, t: JsonObject, o: JsonObject, u: JsonObject, b: JsonObject, url: HttpUrl): MockResponse {
		val id = t.s("id")!!
		if (q.size >= 4 && q[0] == "object" && q[1] == "video" && q[2] == "cameras") return camera(m, q.drop(3), o, b)
		if (q.size == 4 && q[0] == "object" && q[1] == "video" && q[2] == "add") return if (m == "POST") addCamera(q[3], o) else addCameraStatus(q[3], o)
		when ("$m ${q.joinToString("/")}") {
			"GET " -> return ok(t)
			"POST start" -> {
				changeStatus(t, u, "start", "started")
				t.addProperty("technician", u.s("name"))
				return ok()
			}
			"POST finish" -> {
				val res = obj("result" to b["result"], "comment" to b["comment"])
				changeStatus(t, u, "finish", "finished", obj("technician_result" to fromTo(null, b["result"]), "technician_comment" to fromTo(null, b["comment"])))
				t.addProperty("finished_at", now())
				t.add("result", obj("technician" to res))
				return ok()
			}
			"POST refuse" -> {
				changeStatus(t, u, "refuse", "opened", reason = b.s("comment") ?: "")
				t.remove("technician")
				return ok()
			}
			"POST repair_date" -> {
				log(t, u, "doc", null, null, obj("repair_date" to fromTo(t["repair_date"], b["repair_date"])))
				t.add("repair_date", b["repair_date"])
				return ok()
			}
			"GET expert" -> return expert(t)
			"POST expert" -> {
				val node = b.s("node_id")
				if (node == null || !state["expert"].asJsonObject["nodes"].asJsonObject.has(node)) return err(404, "unknown node")
				obj(state, "expert_at").addProperty(id, node)
				return expert(t)
			}
			"GET actions" -> return page(obj(state, "actions")[id]?.asJsonArray ?: JsonArray(), "actions", url)
			"GET object" -> return ok(obj("object_state" to o["object_state"], "parts" to o["parts"]))
			"GET object/device" -> return ok(o["device"])
			"GET object/customers" -> return ok(obj("customers" to o["customers"]))
			"GET object/zones" -> return ok(obj("zones" to o["zones"]))
			"GET object/events" -> return page(o["events"].asJsonArray, "events", url)
			"GET object/repairs" -> return repairs(o)
			"POST object/grant_access" -> {
				val c = o["customers"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.s("customer_uid") == b.s("customer_uid") }
					?: return err(404, "unknown customer")
				if (c.s("myalarm_role") != null) return err(409, "customer already has access")
				c.add("myalarm_role", b["role"])
				c.addProperty("myalarm_user_id", "ma-${++seq}")
				return ok()
			}
			"POST object/deny_access" -> {
				val c = o["customers"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.s("myalarm_user_id") == b.s("myalarm_user_id") }
					?: return err(404, "unknown user")
				c.add("myalarm_role", null)
				c.add("myalarm_user_id", null)
				return ok()
			}
			"POST object/arm" -> return armDisarm(o, b["part_number"]?.asInt ?: 0, "armed")
			"POST object/disarm" -> return armDisarm(o, b["part_number"]?.asInt ?: 0, "disarmed")
			"GET object/video/cameras" -> return ok(obj("can_edit_cameras" to o["can_edit_cameras"], "cameras" to arr(
				o["cameras"].asJsonArray.map { it.asJsonObject }.map { c -> obj("id" to c["id"], "name" to c["name"], "has_problem" to !c.bool("online")) })))
			"GET report/images" -> {
				val images = (1..(url.queryParameter("image_count")?.toIntOrNull() ?: 1)).map {
					val img = "img-${++seq}"
					uploads[img] = ByteArray(0)
					obj("image_id" to img, "url" to "{base}/upload/$img", "headers" to obj("X-Upload-Key" to "key-$img"))
				}
				return ok(obj("images" to arr(images)))
			}
			"POST report/images" -> {
				val photos = report(t)["photo"].asJsonArray
				b["image_ids"].asJsonArray.map { it.asString }.filter { uploads[it]?.isNotEmpty() == true }
					.forEach { photos.add(obj("main" to "{base}/files/$it", "preview" to "{base}/files/$it", "image_id" to it)) }
				return ok(report(t))
			}
			"DELETE report/images" -> {
				val photos = report(t)["photo"].asJsonArray
				val photo = photos.firstOrNull { it.asJsonObject.s("image_id") == url.queryParameter("image_id") } ?: return err(404, "unknown image")
				photos.remove(photo)
				uploads.remove(photo.asJsonObject.s("image_id"))
				return ok()
			}
			"POST report/comment" -> {
				val comment = b.s("comment")
				if (comment.isNullOrBlank()) return err(400, "empty comment")
				report(t).addProperty("comment", comment)
				return ok()
			}
		}
		return err(404, "unknown path")
	}

	private fun changeStatus(t: JsonObject, u: JsonObject, action: String, to: String, fields: JsonObject? = null, reason: String = "") {
		log(t, u, "state", action, obj("from" to t["status"], "to" to to), fields, reason)
		t.addProperty("status", to)
	}

	/** Newest entries come first in a task's log. */
	private fun log(t: JsonObject, u: JsonObject, type: String, action: String?, st: JsonObject?, fields: JsonObject?, reason: String = "") {
		val actions = obj(state, "actions")
		val entry = obj("action_id" to "a-${++seq}", "datetime" to now(), "type" to type, "action" to action,
			"actor" to obj("role" to "technician", "name" to u["name"]), "state" to st, "fields" to fields, "reason" to reason)
		val all = JsonArray().apply { add(entry); actions[t.s("id")]?.let { addAll(it.asJsonArray) } }
		actions.add(t.s("id"), all)
	}

	private fun fromTo(from: JsonElement?, to: JsonElement?) = obj("from" to from, "to" to to)

	private fun report(t: JsonObject): JsonObject {
		if (t["report"]?.isJsonObject != true) t.add("report", obj("comment" to "", "photo" to JsonArray()))
		return t["report"].asJsonObject
	}

	private fun expert(t: JsonObject): MockResponse {
		val ex = state["expert"].asJsonObject
		val nodes = ex["nodes"].asJsonObject
		val id = obj(state, "expert_at").s(t.s("id")!!) ?: ex.s("root")!!
		val node = nodes[id].asJsonObject
		return ok(obj("node_id" to id, "text" to node["text"], "questions" to arr(
			node["answers"].asJsonArray.map { a -> obj("node_id" to a, "text" to nodes[a.asString].asJsonObject["label"]) })))
	}

	private fun repairs(o: JsonObject): MockResponse {
		val own = list("tasks").filter { it["object_number"] == o["number"] }.sortedByDescending { it.s("created_at") }.map { t ->
			obj("id" to t["id"], "status" to t["status"], "priority" to t["priority"], "created_at" to t["created_at"],
				"repair_date" to t["repair_date"], "description" to t["description"], "technician" to t["technician"],
				"result" to (t["result"] ?: JsonObject()))
		}
		return ok(obj("repairs" to arr(own + o["repairs"].asJsonArray.toList())))
	}

	private fun armDisarm(o: JsonObject, number: Int, to: String): MockResponse {
		val parts = o["parts"].asJsonArray.map { it.asJsonObject }
		val part = if (parts.isEmpty()) o["object_state"].asJsonObject.takeIf { number == 0 } else parts.firstOrNull { it["number"].asInt == number }
		val error = when {
			o.s("arm_error") != null -> o.s("arm_error")
			parts.isNotEmpty() && number == 0 -> "need_part_num"
			part == null -> "bad_part_num"
			!part.bool("arm_disarm_allowed") -> "disabled"
			part.s("state") == to -> if (to == "armed") "already_armed" else "already_disarmed"
			else -> null
		}
		if (error != null) return ok(obj("result" to "error", "error" to error))
		part!!.addProperty("state", to)
		return ok(obj("result" to "success"))
	}

	private fun camera(m: String, q: List<String>, o: JsonObject, b: JsonObject): MockResponse {
		val cams = o["cameras"].asJsonArray
		val cam = cams.map { it.asJsonObject }.firstOrNull { it.s("id") == q[0] } ?: return err(404, "unknown camera")
		if (m == "GET" && q.size == 1) {
			val view = cam.deepCopy()
			for (k in listOf("parts", "zones")) view.add(k, arr(o[k].asJsonArray.map { it.asJsonObject }.map {
				obj("number" to it["number"], "name" to it["name"], "bound" to cam[k].asJsonArray.contains(it["number"]))
			}))
			return ok(view)
		}
		if (!cam.bool("can_edit_camera")) return err(403, "camera can't be edited")
		when ("$m ${q.drop(1).joinToString("/")}") {
			"DELETE " -> cams.remove(cam)
			"POST name" -> cam.add("name", b["name"])
			"POST parts" -> cam.add("parts", b["parts"])
			"POST zones" -> cam.add("zones", b["zones"])
			else -> return err(404, "unknown path")
		}
		return ok()
	}

	private fun addCamera(cloudId: String, o: JsonObject): MockResponse {
		if (!cloudId.matches(Regex("[A-Za-z0-9-]{6,32}")))
			return ok(obj("accepted" to false, "error" to "incorrect_cloud_id", "message" to "Неверный идентификатор камеры"))
		if (o["cameras"].asJsonArray.any { it.asJsonObject.s("cloud_id") == cloudId })
			return ok(obj("accepted" to false, "error" to "already_exists", "message" to "Камера уже добавлена"))
		val cloud = list("cloud_cameras").firstOrNull { it.s("cloud_id") == cloudId } ?: return err(404, "camera not found")
		if (cloud.s("owner") != null || !o.bool("can_edit_cameras")) return err(403, "camera can't be added")
		obj(o, "adding").addProperty(cloudId, 0)
		return ok(obj("accepted" to true, "message" to "", "error" to null))
	}

	/** A pending camera is added on the second status poll, or fails if the seed says so. */
	private fun addCameraStatus(cloudId: String, o: JsonObject): MockResponse {
		val adding = obj(o, "adding")
		val added = o["cameras"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.s("cloud_id") == cloudId }
		if (!adding.has(cloudId)) return added?.let { ok(obj("status" to "added", "name" to it["name"], "id" to it["id"])) } ?: err(404, "camera not found")
		val cloud = list("cloud_cameras").first { it.s("cloud_id") == cloudId }
		val polls = adding[cloudId].asInt + 1
		if (cloud.s("fail") != null) {
			adding.remove(cloudId)
			return ok(obj("status" to "failed", "message" to cloud["fail"]))
		}
		if (polls < 2) {
			adding.addProperty(cloudId, polls)
			return ok(obj("status" to "pending", "message" to ""))
		}
		adding.remove(cloudId)
		val id = "cam-${++seq}"
		val stream = { q: String -> obj("enabled" to true, "available" to true, "live_video_url" to "{base}/video/$id/$q.m3u8", "live_video_valid_until" to null) }
		o["cameras"].asJsonArray.add(obj("id" to id, "cloud_id" to cloudId, "name" to cloud["name"], "online" to true, "can_edit_camera" to true,
			"can_watch_video" to true, "live_only" to false, "streams" to obj("hq" to stream("hq"), "lq" to stream("lq")),
			"image" to obj("url" to null, "url_valid_until" to null), "parts" to JsonArray(), "zones" to JsonArray()))
		return ok(obj("status" to "added", "name" to cloud["name"], "id" to id))
	}

	/** `next` is the offset of the page; an empty or absent one asks for the first page. */
	private fun page(all: JsonArray, key: String, url: HttpUrl): MockResponse {
		val from = url.queryParameter("next")?.toIntOrNull() ?: 0
		val to = minOf(all.size(), from + (url.queryParameter("batch_size")?.toIntOrNull() ?: 30))
		return ok(obj(key to arr((from until to).map { all[it] }), "next" to if (to < all.size()) "$to" else null))
	}

	private fun list(key: String) = state[key].asJsonArray.map { it.asJsonObject }

	private fun ok(e: JsonElement? = null) = if (e == null) MockResponse() else json(200, e)

	private fun err(code: Int, message: String) = json(code, obj("error" to message))

	private fun json(code: Int, e: JsonElement) = MockResponse().setResponseCode(code)
		.setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(e).replace("{base}", base))

	private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, el(v)) } }

	/** The object under [key] of [parent], created empty when missing. */
	private fun obj(parent: JsonObject, key: String): JsonObject {
		if (!parent.has(key)) parent.add(key, JsonObject())
		return parent[key].asJsonObject
	}

	private fun arr(items: List<Any?>) = JsonArray().apply { items.forEach { add(el(it)) } }

	private fun el(v: Any?): JsonElement? = if (v is JsonElement || v == null) v as JsonElement? else gson.toJsonTree(v)

	private fun now() = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

	private fun digits(s: String?) = s?.filter { it.isDigit() }

	private fun JsonObject.s(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

	private fun JsonObject.bool(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

	companion object {
		fun defaultSeed(): String = BackendStub::class.java.getResource("/backend/seed.json")!!.readText()
	}
}

/** Starts the stand-in on the port given as the first argument (8080 by default) and blocks. */
fun main(args: Array<String>) {
	println(BackendStub().start(args.firstOrNull()?.toInt() ?: 8080))
	Thread.currentThread().join()
}
