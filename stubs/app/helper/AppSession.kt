/*
 * Stand-in for the measurement service of Google Analytics for Firebase (internal to
 * play-services-measurement, not public in the served SDK): the type its telemetry logger keeps.
 */
package app.helper

class AppSession
