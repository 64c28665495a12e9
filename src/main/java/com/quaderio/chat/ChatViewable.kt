/*
 * Callbacks the chat presenter uses to show new and past messages, the client's name and optional
 * picture, and errors or toasts given as resource ids.
 */
package com.quaderio.chat

import com.quaderio.core.ChatManager

/** The chat screen as ChatPresenter sees it. */
interface ChatViewable {
    fun showNewMessage(message: ChatManager.ChatMessage)
    fun showMessages(messages: ArrayList<ChatManager.ChatMessage>)
    fun showClientInfo(clientName: String, clientImage: String?)
    fun showErrorChatNotInitialized()
    fun showToast(messageId: Int)
}
