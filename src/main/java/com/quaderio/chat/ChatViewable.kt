package com.quaderio.chat

import com.quaderio.core.ChatManager

/** The chat screen. ChatPresenter's own names (second group) lead to the fragment's methods. */
interface ChatViewable {
    fun showNewMessage(message: ChatManager.ChatMessage)
    fun showMessages(messages: ArrayList<ChatManager.ChatMessage>)
    fun showClientInfo(clientName: String, clientImage: String?)
    fun showErrorChatNotInitialized()
    fun showToast(messageId: Int)

    fun showClientHeader(clientName: String?, clientImage: String?) = showClientInfo(clientName ?: "", clientImage)
    fun showError() = showErrorChatNotInitialized()
    fun showErrorMessage(messageId: Int) = showToast(messageId)
}
