package app.list

/**
 * The share targets offered after a save, in the order of the share bar.
 */
object ShareTarget {
    @JvmField
    val FACEBOOK = ShareBean(0, R.drawable.share_facebook, R.string.share_facebook, "com.facebook.katana", "Facebook")
    @JvmField
    val INSTAGRAM = ShareBean(1, R.drawable.share_instagram, R.string.share_instagram, "com.instagram.android", "Instagram")
    @JvmField
    val WHATSAPP = ShareBean(2, R.drawable.share_whatsapp, R.string.share_whatsapp, "com.whatsapp", "WhatsApp")
    @JvmField
    val MESSENGER = ShareBean(3, R.drawable.share_messenger, R.string.share_messenger, "com.facebook.orca", "Messenger")
    @JvmField
    val TWITTER = ShareBean(4, R.drawable.share_twitter, R.string.share_twitter, "com.twitter.android", "Twitter")
    @JvmField
    val EMAIL = ShareBean(5, R.drawable.share_email, R.string.share_email, "com.google.android.gm", "Gmail")
    @JvmField
    val MORE = ShareBean(6, R.drawable.share_more, R.string.share_more, null, "")

    @JvmField
    val ALL = listOf(FACEBOOK, INSTAGRAM, WHATSAPP, MESSENGER, TWITTER, EMAIL, MORE)
}
