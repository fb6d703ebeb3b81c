// Stands in for the app's SMTP mail sender (its JavaMail transport is not served): there is no
// mail server to reach, so a send never goes out.
package mail

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object MailSender {
    /** Server time of the last mail sent; none is ever sent here. */
    @JvmField
    var lastSendTime = 0L

    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
