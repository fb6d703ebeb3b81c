/*
 * Acts as a two-argument function whose behaviour is picked by kind. Kinds 0 to 13 take an
 * Activity and a PasswordStep, returning one string resource when the step is PASSWORD_VERIFY and
 * an empty string otherwise. Kind 14 joins coroutine context elements into a comma-separated list.
 * Any other kind merges a context element into an accumulated CoroutineContext, keeping any
 * ContinuationInterceptor last. Arguments are cast without checks, so a wrong type throws
 * ClassCastException.
 */
package app.lock2

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import android.app.Activity
import app.lock.PasswordStep


class LockTextProvider : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Values outside 0 to 14 fall into the context-merging branch.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Branches 0 to 13 all have the same shape; only the string resource they request differs.
        when (kind) {
            0 -> {
                // Any step other than PASSWORD_VERIFY, including PASSWORD_SET, gives an empty
                // string in kinds 0 to 13.
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        val result = activity.getString(2131952687)
                        return result
                    }
                    else -> {}
                }
                return ""
            }
            1 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131952491)
                    }
                    else -> {}
                }
                return ""
            }
            2 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131951715)
                    }
                    else -> {}
                }
                return ""
            }
            3 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131951714)
                    }
                    else -> {}
                }
                return ""
            }
            4 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131952461)
                    }
                    else -> {}
                }
                return ""
            }
            5 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131952329)
                    }
                    else -> {}
                }
                return ""
            }
            6 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131951724)
                    }
                    else -> {}
                }
                return ""
            }
            // Kinds 7 to 13 request the same resources as kinds 0 to 6 in order, except kind 10,
            // which differs from kind 3.
            7 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131952687)
                    }
                    else -> {}
                }
                return ""
            }
            8 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131952491)
                    }
                    else -> {}
                }
                return ""
            }
            9 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131951715)
                    }
                    else -> {}
                }
                return ""
            }
            10 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131951717)
                    }
                    else -> {}
                }
                return ""
            }
            11 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131952461)
                    }
                    else -> {}
                }
                return ""
            }
            12 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131952329)
                    }
                    else -> {}
                }
                return ""
            }
            13 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                when (status) {
                    PasswordStep.PASSWORD_VERIFY -> {
                        return activity.getString(2131951724)
                    }
                    else -> {}
                }
                return ""
            }
            14 -> {
                // Folds elements over an initial empty string. With elements A then B, the first
                // call returns A's text and the second returns "A, B", so no separator comes
                // before the first entry.
                val acc = first as String
                val element = second as CoroutineContext.Element
                if (acc.length == 0) {
                    return element.toString()
                } else {
                    return acc + ", " + element
                }
            }
            else -> {
                // Folds a context into acc.
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key first means an element whose key is already present
                // replaces the old entry instead of adding a duplicate.
                val remaining = acc.minusKey(element.key)
                // If nothing else is left, the element alone is the result.
                if (remaining === EmptyCoroutineContext) {
                    return element
                }

                // When an interceptor remains, it is pulled out and placed last. For example,
                // rest X with interceptor D plus element E gives X + E + D.
                return (remaining[ContinuationInterceptor] as ContinuationInterceptor?).let { result ->
                    if (result == null) {
                        // Without an interceptor, the element is simply added after the rest.
                        return remaining + element
                    }

                    val remainingWithoutInterceptor = remaining.minusKey(ContinuationInterceptor)
                    if (remainingWithoutInterceptor === EmptyCoroutineContext) {
                        // When the interceptor was the only other entry, it follows the element:
                        // interceptor D plus element E gives E + D.
                        return element + result
                    }

                    return remainingWithoutInterceptor + element + result
                }
            }
        }
    }
}
