// Stand-in for the ad session types of the ads measurement (OM) SDK, not served here: a session keeps
// its context and configuration.
package session

import scope.TaskContext

class SessionConfig

class Session(val context: TaskContext, val config: SessionConfig?)
