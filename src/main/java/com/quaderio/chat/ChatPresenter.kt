/*
 * Drives the chat screen for the current ride: it connects ChatManager to the ride's chat, loads
 * the stored history into the view, shows incoming messages and sends typed ones. Ride and chat
 * work runs in launch coroutines, and results reach the view through runOnMainThread.
 * onViewCreated connects, onResume loads the history and marks it read, and onPause removes this
 * presenter as a ChatManager listener.
 */
package com.quaderio.chat

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.ChatManager
import com.quaderio.core.RideManager
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class ChatPresenter(private val view: ChatViewable) : Presenter(), ChatManager.ChatMessageListener {
  companion object {
    const val TAG = "ChatPresenter"
  }

  /**
   * Also called by sendMessage on the main thread to show a message once it is sent.
   */
  override fun onNewMessage(message: ChatManager.ChatMessage) {
    Log.d(TAG, "onNewMessage:")

    view.showNewMessage(message)
  }

  fun onPause() {
    Log.d(TAG, "onPause:")

    // Live messages stop while paused, but onResume reloads the full history, so missed messages
    // still appear.
    ChatManager.removeListener(this)
  }

  fun onResume() {
    Log.d(TAG, "onResume:")

    launch {
      try {
        // With no current ride the coroutine ends quietly and no error is shown.
        val ride = RideManager.load().currentRide ?: return@launch
        // A chat with no "chat" array is treated as empty.
        val chat = ride.chat.fetchIfNeeded<com.parse.ParseObject>().getJSONArray("chat") ?: JSONArray()

        val pendingMessages = mutableListOf<ChatManager.ChatMessage>()
        // Set only when a message has a messageId and no "motorista" key, so a history where only
        // sent messages carry IDs is kept unchanged.
        var deduplicateByUUID = false

        chat.length().let { size ->
          (0 until size).forEach { index ->
            val json = chat[index] as JSONObject

            val uuid = if (json.has("messageId")) {
              if (!json.has("motorista")) deduplicateByUUID = true
              json.getString("messageId")
            } else null

            // getString and getLong throw on a missing field, which aborts the whole load and
            // shows the not-initialized error.
            val message = json.getString("mensagem")
            val date = json.getLong("time")
            // The presence of the "motorista" key marks a sent message, whatever its value.
            val type =
              if (json.has("motorista")) ChatManager.ChatMessageType.SEND else ChatManager.ChatMessageType.RECEIVED

            pendingMessages.add(ChatManager.ChatMessage(message, date, type, uuid))
          }
        }

        val messages = ArrayList<ChatManager.ChatMessage>()

        // HashSet.add returns false for a repeated messageId, so the first copy in array order is
        // kept and order is preserved. Messages without a messageId are all kept.
        if (deduplicateByUUID) {
          // Keep only the first message for each messageId
          val seenMessageIds = HashSet<String?>()

          pendingMessages.forEach {
            if (it.messageId == null || seenMessageIds.add(it.messageId)) {
              messages.add(it)
            }
          }
        } else {
          messages.addAll(pendingMessages)
        }

        runOnMainThread {
          view.showMessages(messages)
          ChatManager.markRead(this@ChatPresenter)
        }
      } catch (e: Exception) {
        Log.d(TAG, "onResume: Fail message:" + e.message)
        e.printStackTrace()

        runOnMainThread {
          view.showErrorChatNotInitialized()
        }
      }
    }
  }

  fun onViewCreated() {
    Log.d(TAG, "onViewCreated:")

    launch {
      try {
        val ride = RideManager.load().currentRide ?: return@launch
        // The ride is fetched only when the cached chat has no objectId.
        val chatId = ride.chat.objectId ?: ride.fetch().chat.objectId ?: throw Exception("Chat without id")

        // Skipping connect when already connected avoids reconnecting on each view creation.
        if (!ChatManager.isConnected()) {
          ChatManager.connect(chatId)
        }

        runOnMainThread {
          view.showClientInfo(ride.clientName ?: "", ride.clientImageUrl)
        }
      } catch (e: Exception) {
        Log.d(TAG, "onViewCreated: Fail message:" + e.message)
        e.printStackTrace()

        runOnMainThread {
          view.showErrorChatNotInitialized()
        }
      }
    }
  }

  fun sendMessage(message: String) {
    Log.d(TAG, "sendMessage:")

    launch {
      val typed = ChatManager.ChatMessage(message, Date().time, ChatManager.ChatMessageType.SEND)
      val sent = ChatManager.send(typed)

      // Only SEND_FAIL counts as failure, so any other result echoes the message into the view.
      if (sent == ChatManager.ChatMessageType.SEND_FAIL) runOnMainThread {
        view.showToast(R.string.fragment_chat_send_message_error)
      } else runOnMainThread {
        onNewMessage(typed)
      }
    }
  }
}
