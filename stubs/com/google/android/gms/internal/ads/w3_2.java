// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. A value FolderInfo keeps beside a list; nothing reads it back.
package com.google.android.gms.internal.ads;

public class w3_2 {
}
