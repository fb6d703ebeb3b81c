package app.common

// The Google Play services API client that app.db.ResourceHolder disconnects.
typealias ApiClient = com.google.android.gms.common.api.Api.Client
