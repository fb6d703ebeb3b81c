package app.lock2

import X9.b_2
import X9.d_2
import X9.e_2
import X9.f_2
import X9.h_2
import X9.i_2
import android.app.Activity
import app.lock.PasswordStep


/**
 * Kinds 0 to 13 map a step to text. Only PASSWORD_VERIFY yields a string; every other step yields
 * "". Kinds 7 to 13 repeat the strings of kinds 0 to 6, except kind 10, which differs from kind 3.
 */
class LockTextProvider : Function2<Any?, Any?, Any?> {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = first as Activity
                val status = second as PasswordStep
                // Non-verify steps fall through the empty branch to the "" below.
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
            // Kind 14 folds elements into a comma-separated string. An empty accumulator returns
            // just the element, so "" plus A gives "A", and "A" plus B gives "A, B".
            14 -> {
                val acc = first as String
                val element = second as f_2
                if (acc.length == 0) {
                    return element.toString()
                } else {
                    return acc + ", " + element
                }
            }
            else -> {
                val acc = first as h_2
                val element = second as f_2
                val remaining = acc.l(element.key)
                if (remaining === i_2.a) {
                    return element
                }

                // When an entry under d_2.a remains, it is pulled out and placed as the outer
                // first argument. For example, rest X with entry D plus element E gives b_2(D,
                // b_2(E, X)).
                return (remaining.c(d_2.a) as e_2?).let { result ->
                    if (result == null) {
                        return b_2(element, remaining)
                    }

                    val remainingWithoutInterceptor = remaining.l(d_2.a)
                    if (remainingWithoutInterceptor === i_2.a) {
                        return b_2(result, element)
                    }

                    return b_2(result, b_2(element, remainingWithoutInterceptor))
                }
            }
        }
    }
}
