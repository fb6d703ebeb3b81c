// Stand-in for the state of Firebase App Check's default service (private there): its listeners, its
// refresh scheduler and the cached token.
package token;

import appcheck.TokenService;
import java.util.ArrayList;
import java.util.List;

public class TokenManager implements TokenService {
    public static class RefreshScheduler {
        public int listenerCount;
    }

    public static class CachedToken {
        public final Object token;
        public final long receivedAtMillis;
        public final long expiresInMillis;

        public CachedToken(Object token, long receivedAtMillis, long expiresInMillis) {
            this.token = token;
            this.receivedAtMillis = receivedAtMillis;
            this.expiresInMillis = expiresInMillis;
        }
    }

    public final List<Object> tokenListeners = new ArrayList<>();
    public final List<Object> stateListeners = new ArrayList<>();
    public final RefreshScheduler refreshScheduler = new RefreshScheduler();
    public CachedToken cachedToken;
}
