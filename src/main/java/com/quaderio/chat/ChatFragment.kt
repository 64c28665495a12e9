/*
 * Runs a chat screen. ChatPresenter pushes the message list, new messages, client details and
 * errors in through the ChatViewable callbacks, and the fragment sends typed text or a tapped
 * suggestion back through presenter.sendMessage. Voice input is press-and-hold. Pressing checks
 * the microphone permission, tints and enlarges the icon, vibrates and starts the
 * SpeechRecognizer. Releasing stops listening. The RecognitionListener callbacks then animate a
 * dotted hint while speech lasts and put the first match into the input field without sending it.
 * The recognizer and the dot state are both set up in onViewCreated, before any speech callback
 * can use them.
 */
package com.quaderio.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mobapps.driver.rubbex.R
import com.quaderio.core.ChatManager
import com.quaderio.core.base.BaseFragment
import com.quaderio.partners.ChatMessagesAdapter
import com.quaderio.partners.SuggestionMessagesAdapter
import com.quaderio.utils.closeKeyboardFromFragment
import com.quaderio.utils.gone
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.millisecondsLaterDo
import com.quaderio.utils.runIfActivityAlive
import com.quaderio.utils.visible

import java.util.Locale

class ChatFragment : BaseFragment(), SuggestionMessagesAdapter.SuggestionMessageClickListener, ChatViewable,
    RecognitionListener {

    /**
     * Holds the icon's layout height from the first changeVoiceStatus call, so later resizes start
     * from the original size instead of compounding.
     */
    private var defaultSize: Int? = null
    private var speechRecognizer: SpeechRecognizer? = null
    private var vibrator: Vibrator? = null
    /**
     * Holds the current prefix of the three-dots string shown after the hint; the animation
     * runnable reads and replaces it.
     */
    private lateinit var dots: CharSequence
    private val handler = Handler()
    /**
     * Created on the first onBeginningOfSpeech and reused afterwards; release, end of speech and
     * pause each remove it from handler by this same instance.
     */
    private var runnable: Runnable? = null

    val presenter = ChatPresenter(this)

    /**
     * Tints the voice icon with the given colour resource and makes it square, at either the
     * cached size or ten times that size; for example, a default of 24 px becomes 240 px while
     * recording.
     */
    private fun changeVoiceStatus(color: Int, useDefaultSize: Boolean) {
        Log.d(TAG, "changeVoiceStatusColor:")
        context?.let { ctx ->
            view?.findViewById<AppCompatImageView>(R.id.chatVoiceIcon)?.let {
                DrawableCompat.setTint(
                    DrawableCompat.wrap(it.drawable),
                    ContextCompat.getColor(ctx, color)
                )

                val params = it.layoutParams
                // Only the first call records the height, so a restore after an enlarged state
                // returns to the original rather than to ten times it.
                if (defaultSize == null) {
                    defaultSize = params.height
                }
                val default = defaultSize ?: params.height
                val height = if(useDefaultSize) default else default * 10
                params.height = height
                params.width = height
                it.layoutParams = params

            }
        }
    }

    /**
     * The voice button is shown only when the device reports speech recognition as available; in
     * that case the recognizer is created here, and the permission request is made early.
     */
    private fun checkVoiceIsActive() {

        context?.let {
            var visibility = View.GONE
            if (SpeechRecognizer.isRecognitionAvailable(it)) {
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(it)
                speechRecognizer?.setRecognitionListener(this)
                checkVoicePermission()
                visibility = View.VISIBLE

            }
            view?.findViewById<RelativeLayout>(R.id.chatVoiceButton)!!.visibility = visibility
        }
    }


    /**
     * Returns true only when RECORD_AUDIO is already granted; otherwise it issues a permission
     * request and returns false, and it also returns false when there is no context.
     */
    private fun checkVoicePermission(): Boolean {
        context?.let { c ->
            return if (ContextCompat.checkSelfPermission(c, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
                return false
            } else {
                true
            }
        }
        return false
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Blank or whitespace-only input is ignored; otherwise the text goes to the presenter and the
     * field is cleared.
     */
    private fun onSendClicked(view: View) {
        val editText = this.view?.findViewById<EditText>(R.id.chatMessageInput)
        if (editText?.text?.isNotBlank() == true) {
            presenter.sendMessage(editText?.text.toString())
            editText?.text?.clear()
        }
    }

    /**
     * Returning false lets the view's own touch handling run as well.
     */
    private fun onVoiceTouched(view: View, event: MotionEvent): Boolean {
        onVoiceButtonPressed(event)
        return false
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled; other actions such as move or cancel do nothing,
     * and the icon is restored later by onResults or onError rather than on release.
     */
    private fun onVoiceButtonPressed(event: MotionEvent) {
        Log.d(TAG, "OnTouchListener: action:"+event.action)
        if (event.action == MotionEvent.ACTION_UP) {
            Log.d(TAG, "ACTION UP")
            speechRecognizer?.stopListening()
            runnable?.let {
                handler.removeCallbacks(it)
            }
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "ACTION_DOWN")
            if (checkVoicePermission()) {
                changeVoiceStatus(R.color.md_red_700, false)
                // Vibrates for 200 ms; on API 26 and above the amplitude is 150 on the 1–255
                // scale.
                vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                vibrator?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        it.vibrate(VibrationEffect.createOneShot(200, 150))
                    } else {
                        it.vibrate(200L)
                    }
                }

                // Requests free-form recognition in the device's default language, with at most
                // one result.
                val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                recognizerIntent.putExtra(
                    RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    context?.packageName ?: ""
                )
                recognizerIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().language)

            // Reached only when the permission check passed; speechRecognizer stays null when
            // recognition is unavailable, but the button is hidden then.
            speechRecognizer?.startListening(recognizerIntent)
        }
        }
    }

    /**
     * Replaces the adapter with a new one for the whole list on the UI thread, hides the progress
     * bar and shows the list; with 12 messages, the scroll after TIMER_DELAY targets position 11.
     */
    override fun showMessages(messages: ArrayList<ChatManager.ChatMessage>) {
        activity?.runOnUiThread {
            val recycler = view?.findViewById<RecyclerView>(R.id.chatMessages)
            recycler?.adapter = ChatMessagesAdapter(messages)

            //Scrollar para o final da lista
            if (messages.size > 0) {
                millisecondsLaterDo(TIMER_DELAY) {
                    // Looks up the list again when the delayed block runs, so a view destroyed in
                    // the meantime just makes the scroll a no-op.
                    val recycler = view?.findViewById<RecyclerView>(R.id.chatMessages)
                    recycler?.smoothScrollToPosition(messages.size - 1)
                }
            }
            view?.findViewById<ProgressBar>(R.id.chatProgress)?.gone()
            view?.findViewById<RecyclerView>(R.id.chatMessages)?.visible()
        }
    }

    /**
     * The name is always set; the image loads only while the activity is alive, a null URL loads
     * the anonymous icon directly, and a missing ImageView ends the block through return@let.
     */
    override fun showClientInfo(clientName: String, clientImage: String?) {
        view?.findViewById<TextView>(R.id.chatClientName)?.text = clientName
        context?.let { context ->
            if (context.isActivityAlive()) {
                val imageView = view?.findViewById<ImageView>(R.id.chatClientImage)
                if(clientImage != null){
                    Glide.with(context).load(clientImage).placeholder(R.drawable.icon_user_anonymous).centerCrop().into(imageView ?: return@let)
                } else{
                    Glide.with(context).load(R.drawable.icon_user_anonymous).centerCrop().into(imageView ?: return@let)
                }
            }
        }

    }

    /**
     * Shows the error for a long toast, then leaves the screen via back navigation.
     */
    override fun showErrorChatNotInitialized() {
        context?.let {
            if (it.isActivityAlive()) {
                Toast.makeText(it, R.string.fragment_chat_not_initialized_message, Toast.LENGTH_LONG).show()
                activity?.onBackPressed()
            }
        }
    }

    override fun onClickSuggestion(suggestion: String) {
        presenter.sendMessage(suggestion)
    }

    /**
     * Runs only while the activity is alive, and moves the adapter update onto the UI thread.
     */
    override fun showNewMessage(message: ChatManager.ChatMessage) {
        context?.let {
            runIfActivityAlive(it) {
                activity?.runOnUiThread {
                    addMessageToAdapter(message)
                }
            }
        }
    }

    /**
     * Appends to the existing adapter and jumps to the last item; if no adapter has been set yet,
     * it falls back to showMessages with a one-item list, which also hides the progress bar.
     */
    private fun addMessageToAdapter(message: ChatManager.ChatMessage) {
        view?.findViewById<RecyclerView>(R.id.chatMessages)?.let { recycler ->
            val adapter = recycler.adapter as ChatMessagesAdapter?
            if (adapter != null) {
                adapter.addMessage(message)
                recycler.scrollToPosition(adapter.itemCount - 1)
            } else {
                showMessages(arrayListOf(message))
            }
        }
    }


    /**
     * Clears the input and starts the hint animation, which reposts itself every TIMER_DELAY until
     * removed.
     */
    override fun onBeginningOfSpeech() {
        Log.d(TAG, "onBeginningOfSpeech:")
        view?.findViewById<EditText>(R.id.chatMessageInput)?.setText("")
        // Built once so that every removeCallbacks call matches the posted instance.
        if(runnable == null){
            runnable = object: Runnable{
            override fun run() {
                val fullDots = getText(R.string.fragment_chat_three_dots)
                // Cycles the dot count through 1, 2, 3, 1 and so on; this requires the three-dots
                // string to have at least three characters, or subSequence fails.
                val newLength = if(dots.length < 3) dots.length + 1 else 1
                dots = fullDots.subSequence(0, newLength).toString()
                val editText = view?.findViewById<EditText>(R.id.chatMessageInput)
                editText?.let{
                    val hintText = getString(R.string.fragment_chat_recognition_title)
                    it.hint = "$hintText" + "$dots"
                }
                handler.postDelayed(this, TIMER_DELAY)
            }
        }
        }

        runnable?.let{
            handler.postDelayed(it, TIMER_DELAY)
        }
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        Log.d(TAG, "onBufferReceived:")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    /**
     * Closes the keyboard, then releases the recognizer after the superclass teardown.
     */
    override fun onDestroy() {
        activity?.let{it.closeKeyboardFromFragment()}
        super.onDestroy()
        speechRecognizer?.destroy()

    }

    /**
     * Stops the dot animation; the hint keeps its last dots until onResults or onError resets it.
     */
    override fun onEndOfSpeech() {
        Log.d(TAG, "onEndOfSpeech:")
        runnable?.let {
            handler.removeCallbacks(it)
        }
    }

    /**
     * Restores the default hint and the icon's colour and size; the error code is only logged.
     */
    override fun onError(error: Int) {
        view?.findViewById<EditText>(R.id.chatMessageInput)?.hint = getString(R.string.write_here)
        changeVoiceStatus(R.color.black, true)
        Log.d(TAG, "onError: code:" + error)
    }


    override fun onEvent(eventType: Int, params: Bundle?) {
        Log.d(TAG, "onEvent:")
    }


    override fun onPartialResults(partialResults: Bundle?) {
        Log.d(TAG, "onPartialResults:")
    }

    /**
     * Stops the dot animation and notifies the presenter; the recognizer itself is not stopped
     * here.
     */
    override fun onPause() {
        activity?.let{it.closeKeyboardFromFragment()}
        super.onPause()
        runnable?.let {
            handler.removeCallbacks(it)
        }
        presenter.onPause()
    }

    override fun onReadyForSpeech(params: Bundle?) {
    }

    /**
     * Resets the icon and hint, then places the first recognition match in the input; the user
     * still has to press send.
     */
    override fun onResults(results: Bundle?) {
        changeVoiceStatus(R.color.black, true)
        view?.findViewById<EditText>(R.id.chatMessageInput)?.hint = getString(R.string.write_here)
        view?.findViewById<EditText>(R.id.chatMessageInput)?.setText("")
        results?.let {
            val matches = it.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            Log.d(TAG, "onResults Voice: matches:" + matches)
            if (matches != null && matches.size > 0) {
                view?.findViewById<EditText>(R.id.chatMessageInput)?.setText(matches[0].toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onRmsChanged(rmsdB: Float) {
        Log.d(TAG, "onRmsChanged:")
    }

    /**
     * Wires the suggestions from the string array, the back and send clicks, and the voice touch
     * listener, then sets up voice and the presenter; dots is initialised here, before any speech
     * callback reads it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerSuggestion = this.view?.findViewById<RecyclerView>(R.id.chatSuggestions)
        val suggestions = view.context.resources.getStringArray(R.array.chat_suggestion_messages)
        recyclerSuggestion!!.adapter = SuggestionMessagesAdapter(suggestions, this)

        this.view?.findViewById<ImageView>(R.id.chatBackButton)!!.setOnClickListener { onBackClicked(it) }

        this.view?.findViewById<RelativeLayout>(R.id.chatSendButton)!!.setOnClickListener { onSendClicked(it) }
        this.view?.findViewById<RelativeLayout>(R.id.chatVoiceButton)!!.setOnTouchListener { v, event -> onVoiceTouched(v, event) }

        checkVoiceIsActive()
        presenter.onViewCreated()

        dots = getText(R.string.fragment_chat_three_dots)
    }

    companion object {
        const val TAG = "ChatFragment"
        /**
         * Shared by the delayed scroll in showMessages and each step of the dot animation.
         */
        const val TIMER_DELAY = 500L
        /**
         * Passed with the RECORD_AUDIO request in checkVoicePermission.
         */
        private const val PERMISSIONS_REQUEST_CODE = 109
        private val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.RECORD_AUDIO)

        @JvmStatic
        fun newInstance() = ChatFragment()
    }
}
