/*
 * Receives Firebase Cloud Messaging callbacks and handles two kinds of event. A refreshed token is
 * sent to the push register service as a GET query built by genRegisUrl, together with the id from
 * Utils.getUUID. An incoming message becomes a local notification, but only when the
 * push-notification preference is on. The token upload runs on AsyncTask's thread pool through the
 * inner CallSendingToken task, which collects the response text in strBuilder during
 * doInBackground and parses it as JSON in onPostExecute on the main thread. Notifications go to
 * one high-importance channel and open MainActivity with the payload's news_url as an extra.
 */
package com.sollemex.lottocalendar.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sollemex.Const
import com.sollemex.lottocalendar.R
import com.sollemex.lottocalendar.commonclass.AppPreference
import com.sollemex.lottocalendar.commonclass.Consts
import com.sollemex.lottocalendar.utils.Utils
import com.sollemex.lottocalendar.view.activities.MainActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
	/**
	 * Created afresh in each onMessageReceived call and stays null until the first message
	 * arrives.
	 */
	private var mAppPreferences: AppPreference?= null
	override fun onNewToken(s: String) {
		super.onNewToken(s)
		Consts.loge("onNewToken $s")
		sendRegistrationToServer(s)
	}

	/**
	 * Network I/O is not allowed on the main thread, so the upload runs in a task;
	 * executeOnExecutor uses the shared pool rather than AsyncTask's serial default executor.
	 */
	private fun sendRegistrationToServer(token: String) {
		var strDeviceId = Utils.getUUID(this)
		CallSendingToken(strDeviceId, token).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
	}

	/**
	 * A network that is still connecting counts as online; no active network gives false.
	 */
	fun isOnline(): Boolean {
		val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
		val netinfo = cm.activeNetworkInfo
		return netinfo != null && netinfo.isConnectedOrConnecting
	}


	/**
	 * The strIMEI parameter receives the value of Utils.getUUID from sendRegistrationToServer.
	 */
	protected inner class CallSendingToken(var strIMEI:String, var strToken:String)
		: AsyncTask<String, Void, String>() {
		var inputStream: InputStream ?= null
		private val TAG = javaClass.simpleName
		/**
		 * Written on the worker thread and read in onPostExecute; AsyncTask orders those two
		 * calls, so no locking is used.
		 */
		var strBuilder: StringBuilder? = StringBuilder()
		/**
		 * Loop guard, cleared by onCancelled and by every branch of doInBackground, so the loop
		 * body runs at most once.
		 */
		var bRunning = true

		override fun onPreExecute() {
			super.onPreExecute()
		}

		override fun onCancelled() {
			bRunning = false
		}

		override fun doInBackground(vararg params: String?): String? {
			try {
				while(bRunning && !isCancelled) {
					var urlString = genRegisUrl(strIMEI, strToken)
					try {
						val url = URL(urlString)
						val urlConnection = url.openConnection() as HttpURLConnection
						urlConnection.requestMethod = "GET"
						// Only the connect timeout is set here, at 5000 ms; no read timeout is
						// set.
						urlConnection.connectTimeout = 5000
						urlConnection.setRequestProperty("Content-Type", "application/json")
						urlConnection.doOutput = false
						urlConnection.connect()
						inputStream = urlConnection.inputStream
					} catch (e: Exception) {
						// A failed connect leaves inputStream null, so building the reader below
						// throws and that catch ends the loop.
						bRunning = false
					}
					try {
						val bufferedReader = BufferedReader(
							InputStreamReader(
								inputStream,
								"UTF-8"
							)
						)
						// Each line is appended followed by a newline, so a one-line reply such as
						// {"Status":"True"} ends up with a trailing newline.
						strBuilder!!.append(bufferedReader.readLine()).append("\n")
						var line: String ?= bufferedReader.readLine()
						while (line != null) {
							strBuilder!!.append(line).append("\n")
							line = bufferedReader.readLine()
						}
						inputStream!!.close()
						bRunning = false
					} catch (e: Exception) {
						bRunning = false
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
				bRunning = false
				return null
			}

			return null
		}

		/**
		 * Runs on the main thread; a body that is not a JSON object, or that lacks Status, throws
		 * and is only printed.
		 */
		override fun onPostExecute(result: String?) {
			try {
				if (strBuilder != null) {
					val json = JSONObject(strBuilder.toString())
					if (json.getString("Status") == "True") {
					}
				}
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
		}

	}

	/**
	 * The id and token are joined into the query as given, so id abc and token xyz give
	 * pushServiceUrl?ui=register&machineIMEI=abc&regId=xyz followed by the fixed checked value.
	 */
	fun genRegisUrl(strIMEI:String, strToken:String): String {
		var url = "$pushServiceUrl?ui=register&machineIMEI="
		url = url + strIMEI + "&regId=" + strToken + "&checked=TEtWL01iU3ovQmtWdEZYd3R4OW1TZz09"
		return url
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)
		mAppPreferences = AppPreference(this)
		remoteMessage.notification
		val data = remoteMessage.data

		// The preference gates only the notification; the log line below runs either way.
		if (mAppPreferences!!.getStatusPushNoticfication()) {
			if(remoteMessage.notification != null) {
				// A notification payload's body is used first; otherwise the data payload's msg
				// key is used, and a missing key yields null, which sendNotification shows as
				// empty text.
				sendNotification(remoteMessage.notification!!.body, data)
			}else{
				sendNotification(remoteMessage.data["msg"], data)
			}
		}
		Const.log("FCM","sendNotification() dataLink=$data")
	}

	private fun sendNotification(
		messageBody: String?,
		data: MutableMap<String, String>
	) {
		val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		// Both the channel id and the channel name derive from app_name, so every message shares
		// one channel.
		val channelId = "channel-" + getString(R.string.app_name)
		val channelDescription = getString(R.string.app_name)
		val largeIcon =
			BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
		val titleNotify = getString(R.string.app_name)

		var body = messageBody
		if(body == null){
			body = ""
		}

		// Channels exist only from API 26; creating one with an id that already exists keeps the
		// existing channel, so this can run on every message.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(
				NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH)
			)
		}
		//Link
		val dataLink = data["news_url"]
		val intent = Intent(this, MainActivity::class.java).apply {
			putExtra("news_url", dataLink)
			flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_NEW_TASK
		}
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
		// extras, so an older notification opens with the latest news_url.
		val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

		val notification: Notification = NotificationCompat.Builder(this, channelId)
			.setContentTitle(titleNotify)
			.setContentText(body)
			.setSmallIcon(R.mipmap.ic_launcher)
			.setLargeIcon(largeIcon)
			.setAutoCancel(true)
			.setContentIntent(pendingIntent)
			.setPriority(NotificationCompat.PRIORITY_HIGH)
			.build()

		notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
		// The fixed id 0 makes each new notification replace the previous one instead of stacking.
		notificationManager.notify(0, notification)
	}

	companion object {
		private val TAG = MyFirebaseMessagingService::class.java.name
		/** The push register service; tests point it at the stand-in server. */
		@JvmField
		var pushServiceUrl = "https://www.lottery-app.example/mobileweb/appsmartdirect/lottocal/serverweb/services/pushUiService.php"
		/**
		 * Returns null on any IOException, which includes a malformed URL; decodeStream itself
		 * returns null for data it cannot decode.
		 */
		fun getBitmapFromURL(src: String): Bitmap? {
			return try {
				val url: URL = URL(src)
				val connection: HttpURLConnection = url
					.openConnection() as HttpURLConnection
				try {
					connection.setDoInput(true)
					connection.connect()
					connection.getInputStream().use { input ->
						BitmapFactory.decodeStream(input)
					}
				} finally {
					connection.disconnect()
				}
			} catch (e: IOException) {
				null
			}
		}
	}

}
