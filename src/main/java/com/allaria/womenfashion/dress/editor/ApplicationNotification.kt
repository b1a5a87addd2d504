/*
 * Receives Firebase Cloud Messaging messages and new registration tokens, and passes both straight
 * to the base service without further handling.
 */
package com.allaria.womenfashion.dress.editor

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ApplicationNotification : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
