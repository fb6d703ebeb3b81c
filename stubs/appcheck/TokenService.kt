// Stand-ins for the internals of Firebase App Check (private in its SDK) that the app's copy of its
// deferred-provider callback names: the token manager's listeners, refresh scheduler and cached token.
package appcheck

interface TokenService
