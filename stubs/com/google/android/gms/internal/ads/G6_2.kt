// Stands in for the Mobile Ads SDK's GMS client (play-services-ads internals, not served here), which
// app.db.ResourceHolder disconnects.
package com.google.android.gms.internal.ads

abstract class G6_2 : com.google.android.gms.common.api.Api.Client
