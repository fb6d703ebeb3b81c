package mail

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Sends the lock's password mails: one background thread, and when the last mail went out. */
object MailSender {
    /** Time of the last mail sent on the synced clock (time.ServerClock), 0 while none was. */
    @JvmField
    var lastSendTime = 0L

    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
