package com.quaderio.core

import android.annotation.SuppressLint
import android.util.Log
import com.quaderio.services.realtime.RealTimeService
import com.quaderio.services.realtime.ServiceRealTime
import com.parse.ParseObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID

@SuppressLint("StaticFieldLeak")
object ChatManager : RealTimeService.RealTimeObserver, RealTimeService.RealTimeConnectionObserver {

    private var chat: ParseObject? = null
    private var driverId: String? = null
    private val listeners = LinkedHashSet<ChatMessageListener>()

    /** One chat line: its text, when it was written, and who wrote it (SEND = the driver). */
    class ChatMessage(val message: String, val time: Long, val type: ChatMessageType, val messageId: String? = null)

    enum class ChatMessageType { SEND, RECEIVED, SEND_FAIL }

    interface ChatMessageListener {
        fun onNewMessage(message: ChatMessage)
    }

    fun addListener(listener: ChatMessageListener) { listeners.add(listener) }

    fun removeListener(listener: ChatMessageListener) { listeners.remove(listener) }

    /** The chat screen is showing the messages: it listens for new ones from now on. */
    fun markRead(listener: ChatMessageListener) {
        LocalStore.getInstance().setLastMessageRead()
        addListener(listener)
    }

    /** True once the chat's key is bound on the broker (set by connect). */
    fun isConnected() = chat != null && driverId != null

    private fun generateMessageId() = UUID.randomUUID().toString()

    /**
     * Binds the chat [chatId] (by default the current ride's) on the realtime broker and keeps it for
     * send(). Without a chat only the broker connection is asked for.
     */
    fun connect(chatId: String? = RideManager.currentRide?.chat?.objectId) = withService { service ->
        val chatObject = ParseObject.createWithoutData("Chat", chatId ?: return@withService).fetchIfNeeded<ParseObject>()
        RealTimeConnectionCoroutine(chatObject, this)(service)
        if (service.checkBindKey(chatObject.objectId + "rubbexDriver")) {
            chat = chatObject
            driverId = ParseDriver.driverId()
        }
    }

    /** The ride changed: the chat of the current ride (if any) is bound again. */
    fun refresh() {
        resetConnection()
        connect()
    }

    /**
     * Asks RealTimeService for the connection (server and name as the location updates use) and runs
     * [block] with it on the IO dispatcher; failures are logged.
     */
    private fun withService(block: suspend (ServiceRealTime) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val service = RealTimeService.getInstance().requestConnection(hashMapOf(
                    RealTimeService.SERVER_URL_KEY to AppConfigManager.requireConfig().urlRealTimeAlternative,
                    RealTimeService.CONNECTION_NAME to "${ParseDriver.driverId()}-rubbex"
                ))
                block(service)
            } catch (e: Exception) {
                Log.d("ChatManager", "withService Fail message:" + e.message)
                e.printStackTrace()
            }
        }
    }

    /** A passenger's message on the bound chat goes to the listeners. */
    override suspend fun onReceived(routingKey: String, json: JSONObject) {
        if (routingKey != chat?.objectId + "rubbexDriver" || json.optString("type") != "chat") return
        val message = ChatMessage(json.optString("mensagem"), json.optLong("time"), ChatMessageType.RECEIVED, json.optString("messageId"))
        listeners.toList().forEach { it.onNewMessage(message) }
    }

    /** A lost broker connection drops the binding, so the next connect binds again. */
    override suspend fun realTimeConnectionChanged(isConnected: Boolean) {
        if (!isConnected) resetConnection()
    }

    fun setChat(chatObject: ParseObject?) {
        chat = chatObject
    }

    fun getChat(): ParseObject? {
        return chat
    }

    fun resetConnection() {
        chat = null
        driverId = null
    }

    fun initListener(chatKey: String) {
        withService { InitListenerCoroutine(chatKey)(it) }
    }

    private class InitListenerCoroutine(private val key: String) {

        suspend operator fun invoke(service: ServiceRealTime) {
            val key = key + "rubbexDriver"
            val driver = ParseDriver.fetch()
            // Already bound to this chat: nothing to set up
            if (service.checkBindKey(key)) return
            service.createConsumer(driver.driverId().plus("-rubbex"))
            service.subscribe(key)
        }
    }

    /**
     * Runs on the IO dispatcher because ParseObject.save() blocks the calling thread.
     */
    suspend fun send(message: ChatMessage): ChatMessageType = withContext(Dispatchers.IO) {
        return@withContext SendMessageCoroutine(message).invoke()
    }

    private class SendMessageCoroutine(private val message: ChatMessage) {
        suspend operator fun invoke(): ChatMessageType {
            Log.d("ChatManager", "send: $message")

            // When not connected, both chat and driverId are cleared and nothing is appended or
            // saved.
            if (!isConnected()) {
                resetConnection()
                return ChatMessageType.SEND_FAIL
            }

            val senderId = ParseDriver.user.objectId
            // The sender's objectId prefixes the generated id, so ids from different drivers
            // cannot collide.
            val messageId = senderId + generateMessageId()

            // The message is appended to the local "chat" array before saving. A failed save must
            // revert it, or the next save would still send it.
            chat?.add(
                "chat",
                mapOf(
                    "messageId" to messageId,
                    "motorista" to senderId,
                    "mensagem" to message.message,
                    "time" to message.time
                )
            )
            return try {
                chat?.save()
                if (chat != null) {
                    sendMessageByRealTime(chat!!.objectId, messageId, message, senderId)
                }
                ChatMessageType.SEND
            } catch (e: Exception) {
                e.printStackTrace()
                // This discards the unsaved append, so the local chat matches the stored one
                // again.
                chat?.revert()
                ChatMessageType.SEND_FAIL
            }
        }

    }


    private class RealTimeConnectionCoroutine(
        private val chatObject: ParseObject, private val chatManager: ChatManager
    ) {

        suspend operator fun invoke(service: ServiceRealTime) {
            val key = chatObject.objectId + "rubbexDriver"
            val driver = ParseDriver.fetch()
            // An already bound key returns early, so the observers below are registered only once
            // per binding.
            if (service.checkBindKey(key)) return

            service.createConsumer(driver.driverId().plus("-rubbex"))
            service.subscribe(key)

            RealTimeService.registerObserver(chatManager)
            RealTimeService.registerConnectionObserver(chatManager)
        }
    }

    private suspend fun sendMessageByRealTime(
        chatId: String, messageId: String, message: ChatMessage, driverId: String
    ) = withContext(Dispatchers.IO) {
        Log.d("ChatManager", "sendMessageByRealTime:")
        // Publish failures are only logged, and the caller gets no result either way.
        try {
            // Drivers subscribe on the "rubbexDriver" key and publish on the "rubbexClient" key of
            // the same chat.
            val routingKey = chatId + "rubbexClient"
            withService {
                SendMessageByRealTimeJsonCoroutine(
                    routingKey, messageId, chatId, message, driverId
                )(it)
            }
        } catch (e: Exception) {
            Log.d("ChatManager", "sendMessageByRealTime Fail message:" + e.message)
            e.printStackTrace()
        }
    }


    private class SendMessageByRealTimeJsonCoroutine(
        private val routingKey: String,
        private val messageId: String,
        private val chatId: String,
        private val message: ChatMessage,
        private val driverId: String
    ) {
        operator fun invoke(service: ServiceRealTime) {
            service.publishMessage(JSONObject().apply {
                put("type", "chat")
                put(RealTimeService.ROUTING_KEY, routingKey)
                put("messageId", messageId)
                put("chatId", chatId)
                put("mensagem", message.message)
                put("motorista", driverId)
                put("time", message.time)
            })
        }

    }


}
