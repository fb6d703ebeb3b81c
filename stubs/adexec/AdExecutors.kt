// Stand-in for the background executor of the Google Mobile Ads SDK (play-services-ads, not served here).
package adexec

import com.google.android.gms.internal.ads.Pd
import java.util.concurrent.Executor

object AdExecutors {
    @JvmField
    val background: Executor = Pd.a
}
