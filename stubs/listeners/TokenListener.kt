// Stand-in for an App Check token listener of Firebase's SDK (private there); kind names its owner.
package listeners

class TokenListener(val kind: Int)
