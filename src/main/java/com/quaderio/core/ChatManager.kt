package com.quaderio.core

import android.annotation.SuppressLint
import android.util.Log
import com.quaderio.services.realtime.RealTimeService
import com.quaderio.services.realtime.ServiceRealTime
import com.parse.ParseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object ChatManager {

    private var chat: ParseObject? = null
    private var driverId: String? = null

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
            service.createConsumer(driver.getDriverId().plus("-rubbex"))
            service.subscribe(key)
        }
    }

    /**
     * Runs on the IO dispatcher because ParseObject.save() blocks the calling thread.
     */
    suspend fun send(msg: ChatMessage): MessageStatus = withContext(Dispatchers.IO) {
        return@withContext SendMessageCoroutine(msg).invoke()
    }

    private class SendMessageCoroutine(private val m: ChatMessage) {
        suspend operator fun invoke(): MessageStatus {
            Log.d("ChatManager", "send: $m")

            // When not ready, both chat and driverId are cleared and nothing is appended or saved.
            if (!isReady()) {
                resetConnection()
                return MessageStatus.SEND_FAIL
            }

            val driver = ParseDriver.user.objectId
            // The sender's objectId prefixes the generated id, so ids from different drivers
            // cannot collide.
            val messageId = driver + generateMessageId()

            // The message is appended to the local "chat" array before saving. A failed save must
            // revert it, or the next save would still send it.
            chat?.add(
                "chat",
                mapOf(
                    "messageId" to messageId,
                    "motorista" to driver,
                    "mensagem" to m.message,
                    "time" to m.time
                )
            )
            return try {
                chat?.save()
                if (chat != null) {
                    saveMessage(chat!!.objectId, driver, messageId, m)
                }
                MessageStatus.SEND
            } catch (e: Exception) {
                e.printStackTrace()
                // This discards the unsaved append, so the local chat matches the stored one
                // again.
                chat?.revert()
                MessageStatus.SEND_FAIL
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

            service.createConsumer(driver.getDriverId().plus("-rubbex"))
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
            val json = JSONObject().apply {
                put("type", "chat")
                put("ROUTING_KEY", routingKey)
                put("messageId", messageId)
                put("chatId", chatId)
                put("mensagem", message.message)
                put("motorista", driverId)
                put("time", message.time)
            }

            service.publishMessage(json)
        }

    }


}
