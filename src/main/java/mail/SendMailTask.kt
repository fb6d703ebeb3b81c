package mail

import android.content.Context
import android.os.SystemClock
import com.brisafen.lock.R
import jakarta.mail.Message
import jakarta.mail.Session
import jakarta.mail.Transport
import jakarta.mail.internet.InternetAddress
import jakarta.mail.internet.MimeMessage
import logging.LoggerRegistry
import time.ServerClock
import java.util.Properties

/**
 * Mails the lock's password to the recovery address over SMTP (server and sender from the
 * lock_mail_* settings), then tells callback whether it went out.
 */
class SendMailTask(
    private val email: String,
    private val password: String?,
    private val activity: Context,
    userId: Any?,
    private val callback: (Boolean) -> Unit,
) : Runnable {
    override fun run() {
        val sent = runCatching {
            val props = Properties()
            props["mail.smtp.host"] = activity.getString(R.string.lock_mail_host)
            props["mail.smtp.port"] = activity.resources.getInteger(R.integer.lock_mail_port).toString()
            props["mail.smtp.connectiontimeout"] = "5000"
            props["mail.smtp.timeout"] = "5000"
            val message = MimeMessage(Session.getInstance(props))
            message.setFrom(InternetAddress(activity.getString(R.string.lock_mail_sender)))
            message.setRecipients(Message.RecipientType.TO, email)
            message.subject = activity.getString(R.string.lock_mail_subject)
            message.setText(activity.getString(R.string.lock_mail_text, password.orEmpty()))
            Transport.send(message)
            MailSender.lastSendTime = SystemClock.elapsedRealtime() - ServerClock.syncElapsedRealtime + ServerClock.serverTime
        }.onFailure { LoggerRegistry.logger.debug { "LockTT:: password mail not sent: $it" } }.isSuccess
        callback(sent)
    }
}
