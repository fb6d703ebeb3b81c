// Stands in for the app's task that mails the password to the user over SMTP: no mail server can
// be had, so it reports failure to the callback.
package mail

class SendMailTask(
    val email: String,
    val password: String?,
    val activity: Any?,
    val userId: Any?,
    val callback: (Boolean) -> Unit,
) : Runnable {
    override fun run() = callback(false)
}
