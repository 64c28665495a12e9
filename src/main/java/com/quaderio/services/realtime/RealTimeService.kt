/*
 * Keeps one shared RabbitMQ connection over AMQP and uses it to receive and send JSON messages.
 * requestConnection opens the connection with the build-config credentials, either to the host in
 * params or to the default host. createConsumer then declares a queue on a consumer channel, and
 * each subscribe binds one routing key to that queue and starts delivery to the registered
 * RealTimeObserver set. publishMessage sends on a separate producer channel. Connection changes go
 * to RealTimeConnectionObserver instances. The calls must come in order (connect, create consumer,
 * subscribe), because each step silently does nothing unless the one before it left an open
 * connection or channel.
 */
package com.quaderio.services.realtime

import android.util.Log
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.Address
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.Consumer
import com.rabbitmq.client.Envelope
import com.rabbitmq.client.ShutdownSignalException
import com.google.gson.Gson
import com.mobapps.driver.rubbex.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * The constructor is private, so instances come only from getInstance. The connection state lives
 * on that instance, while both observer sets live in the companion.
 */
class RealTimeService private constructor() : ServiceRealTime {

    companion object {

        private const val TAG = "MessageClient"
        private const val URL_SERVER = BuildConfig.REALTIME_HOST

        private const val DEFAULT_EXCHANGE = "amq.topic"
        const val ROUTING_KEY = "ROUTING_KEY"
        const val EXCHANGE_KEY = "EXCHANGE_KEY"
        const val SERVER_URL_KEY = "SERVER_URL_KEY"

        const val CONNECTION_NAME = "CONNECTION_NAME"

        private var instance: ServiceRealTime? = null

        /**
         * Used by openConnection when params has no SERVER_URL_KEY entry.
         */
        private val addressCluster: Array<Address> = arrayOf(Address(URL_SERVER, ConnectionFactory.DEFAULT_AMQP_PORT))

        @Synchronized
        fun getInstance(): ServiceRealTime {
            init()
            return instance as ServiceRealTime
        }

        fun init() {
            if (instance == null) instance = RealTimeService()
        }

        /**
         * Shared by every caller. handleDelivery walks this set for each received message.
         */
        private val observers: MutableSet<RealTimeObserver> = mutableSetOf()

        fun registerObserver(observer: RealTimeObserver) {
            observers.add(observer)
        }

        fun unregisterObserver(observer: RealTimeObserver) {
            observers.remove(observer)
        }

        private val observersConnection: MutableSet<RealTimeConnectionObserver> = mutableSetOf()

        fun registerConnectionObserver(observer: RealTimeConnectionObserver) {
            observersConnection.add(observer)
        }

        fun unregisterConnectionObserver(observer: RealTimeConnectionObserver) {
            observersConnection.remove(observer)
        }
    }

    private var factory: ConnectionFactory? = null

    private var connection: Connection? = null

    private var producerChannel: Channel? = null
    private var consumerChannel: Channel? = null
    private var consumerQueue: AMQP.Queue.DeclareOk? = null

    /**
     * Replaced on every requestConnection call. subscribe and send read EXCHANGE_KEY from it
     * later, so a null map or missing key falls back to DEFAULT_EXCHANGE.
     */
    private var params: HashMap<String, String?>? = null

    /**
     * Set while an open or channel creation is under way. Only the open flag blocks a second
     * requestConnection from starting another openConnection.
     */
    private var tryOpenConnection = false
    private var tryCreateConsumer = false
    private var tryCreateProducer = false

    /**
     * Routing keys already bound on the current consumer queue. closeConnections empties it, so
     * after a close every key must be subscribed again.
     */
    private val bindKeys = ArrayList<String>()

    /**
     * Returns at once when the connection reports open or an open is in progress. Otherwise it
     * suspends on the IO dispatcher until openConnection finishes or fails.
     */
    override suspend fun requestConnection(params: HashMap<String, String?>?): ServiceRealTime {
        Log.d(TAG, "requestConnection:")
        this.params = params
        if (connection?.isOpen != true && !tryOpenConnection) {
            withContext(Dispatchers.IO) { openConnection() }
        }
        return this
    }

    private suspend fun openConnection() {
        Log.d(TAG, "openConnection:")
        tryOpenConnection = true
        try {
            // Built once and reused, with the client library's automatic connection recovery
            // switched on.
            if (factory == null) {
                factory = ConnectionFactory()
                factory?.setUsername(BuildConfig.REALTIME_USER)
                factory?.setPassword(BuildConfig.REALTIME_PASSWORD)
                factory?.setAutomaticRecoveryEnabled(true)
            }

            // An existing connection is kept; otherwise the channels are closed and a new connection is opened
            if (connection == null) {
                // Closes any leftover channels and clears bindKeys before the new connection
                // replaces the old one.
                closeConnections()

                Log.d(TAG, "try open Connection...")
                // For example, params {SERVER_URL_KEY: "h"} connects to h on the default AMQP
                // port. Params without that key, or null params, use the build-config host.
                // CONNECTION_NAME may be null in both cases.
                connection = if (params != null
                    && params?.get(SERVER_URL_KEY) != null
                    && factory != null
                ) {
                    val addressCluster: Array<Address> = arrayOf(
                        Address(
                            params!![SERVER_URL_KEY],
                            ConnectionFactory.DEFAULT_AMQP_PORT
                        )
                    )
                    factory?.newConnection(addressCluster, params?.get(CONNECTION_NAME))
                } else {
                    factory?.newConnection(
                        addressCluster,
                        params?.get(CONNECTION_NAME)
                    )
                }

                Log.d(TAG, "Connection Open!")
                for (observer in observersConnection) {
                    observer.realTimeConnectionChanged(true)
                }
            }
            tryOpenConnection = false
        } catch (ex: Exception) {
            // Any failure, for example an unreachable host, is swallowed here. Connection
            // observers get false, and connection stays as it was.
            tryOpenConnection = false
            for (observer in observersConnection) {
                observer.realTimeConnectionChanged(false)
            }
            Log.d(TAG, "Error:${ex.message}")
            ex.printStackTrace()
        }
    }

    override fun closePrimaryConnection() {
        Log.d(TAG, "closePrimaryConnection: isOpen:" + connection?.isOpen)
        // Runs in the background, so the caller returns before the close finishes. Setting
        // connection to null lets the next requestConnection open a fresh one.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                closeConnections()
                connection?.close()
                connection = null
            } catch (ex: Exception) {
                Log.d(TAG, "closeConnection Error:" + ex.message)
                ex.printStackTrace()
            }
        }

    }

    override suspend fun closeConnections(): Boolean {
        Log.d(TAG, "closeConnection: isOpen:" + connection?.isOpen)
        return try {
            // The keys are cleared before the channels close, so checkBindKey reports false even
            // if a close below throws.
            bindKeys.clear()
            consumerChannel?.close()
            producerChannel?.close()
            true
        } catch (ex: Exception) {
            Log.d(TAG, "closeConnection Error:" + ex.message)
            ex.printStackTrace()
            false
        }
    }

    override suspend fun createConsumer(name: String) {
        Log.d(TAG, "createConsumer: name:$name")
        // A new consumer channel is created only when none exists or the existing one is closed
        if (connection?.isOpen == true
            && (consumerChannel == null || (consumerChannel?.isOpen == false && !tryCreateConsumer))
        ) {
            tryCreateConsumer = true
            Log.d(TAG, "try create new Consumer!")
            consumerChannel = connection?.createChannel()
            // The queue is declared with the given name as non-durable, non-exclusive and
            // auto-delete, so the broker removes it after its last consumer goes away.
            consumerQueue = consumerChannel?.queueDeclare(name, false, false, true, null)
            Log.d(TAG, "New Consumer create!")
            tryCreateConsumer = false
        }
    }

    override fun checkBindKey(bindKey: String): Boolean {
        return bindKeys.contains(bindKey)
    }

    override fun subscribe(bindKey: String) {
        Log.d(TAG, "try subscribe bindKey:$bindKey")
        // A repeated key returns without binding again or starting another consumer.
        if (bindKeys.contains(bindKey)) {
            Log.d(TAG, "bindKey:$bindKey exist")
            return
        }
        val consumerTag = consumerChannel?.run {
            // Does nothing when consumerChannel is null, which happens when createConsumer was not
            // called or found no open connection. consumerTag then stays null.
            queueBind(
                consumerQueue?.queue,
                if (params?.get(EXCHANGE_KEY) != null) params?.get(EXCHANGE_KEY) else DEFAULT_EXCHANGE,
                bindKey
            )
            bindKeys.add(bindKey)

            Log.d(TAG, "bindKey:$bindKey")
            // autoAck is true, so the broker treats each message as handled once it is delivered.
            // A failure in an observer does not cause redelivery.
            basicConsume(consumerQueue?.queue, true, object : Consumer {
                override fun handleRecoverOk(consumerTag: String?) {
                    Log.d(TAG, "handleRecoverOk: consumerTag:$consumerTag")
                }

                override fun handleDelivery(
                    consumerTag: String?,
                    envelope: Envelope?,
                    properties: AMQP.BasicProperties?,
                    body: ByteArray?
                ) {
                    // A message with no envelope, body or routing key is dropped without reaching
                    // any observer.
                    if (envelope == null || body == null) return
                    val routingKey = envelope.routingKey
                    if (routingKey == null) return
                    Log.d(TAG, "Received:")
                    val message = String(body, Charset.defaultCharset())
                    Log.d(TAG, "routingKey:$routingKey body:$message")
                    val objectJson = Gson().fromJson(message, JSONObject::class.java)
                    // The observer methods suspend, so they run in a new IO coroutine and do not
                    // block the client's delivery thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        for (observer in observers) {
                            observer.onReceived(routingKey, objectJson)
                        }
                    }
                }

                override fun handleShutdownSignal(consumerTag: String?, sig: ShutdownSignalException?) {
                    Log.d(TAG, "handleShutdownSignal: consumerTag:$consumerTag")
                }

                override fun handleConsumeOk(consumerTag: String?) {
                    Log.d(TAG, "handleConsumeOk: consumerTag:$consumerTag")
                }

                override fun handleCancelOk(consumerTag: String?) {
                    Log.d(TAG, "handleCancelOk: consumerTag:$consumerTag")
                }

                override fun handleCancel(consumerTag: String?) {
                    Log.d(TAG, "handleCancel: consumerTag:$consumerTag")
                }
            })
        }
        if (consumerTag == null) {
            Log.d(TAG, "subscribe: Consumer null")
        }
    }

    override fun publishMessage(message: JSONObject) {
        // Fire-and-forget: any exception from send, such as a missing ROUTING_KEY field, is only
        // logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                send(message)
            } catch (ex: Exception) {
                Log.d(TAG, "Error:" + ex.message)
                ex.printStackTrace()
            }
        }
    }

    private suspend fun send(message: JSONObject) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "send message:$message")
            val json = Gson().toJson(message)
            // When the connection is not open, the message is dropped silently.
            if (connection?.isOpen == true) {
                // A new producer channel is created only when none exists or the existing one is closed
                if (producerChannel == null || (producerChannel?.isOpen == false && !tryCreateProducer)) {
                    tryCreateProducer = true
                    producerChannel = connection?.createChannel()
                    tryCreateProducer = false
                }
                if (producerChannel?.isOpen == true) {
                    // The routing key comes from the message's own ROUTING_KEY field, and the
                    // message is published with no AMQP properties.
                    producerChannel?.basicPublish(
                        params?.get(EXCHANGE_KEY) ?: DEFAULT_EXCHANGE,
                        message.getString(ROUTING_KEY),
                        null,
                        json.toByteArray()
                    )
                }
            }
        }
    }

    /**
     * Called on an IO coroutine with the routing key and the parsed body of each delivery.
     */
    interface RealTimeObserver {
        suspend fun onReceived(routingKey: String, json: JSONObject)
    }

    /**
     * Gets true after openConnection opens a new connection and false when an open attempt throws.
     */
    interface RealTimeConnectionObserver {
        suspend fun realTimeConnectionChanged(isConnected: Boolean)
    }
}
