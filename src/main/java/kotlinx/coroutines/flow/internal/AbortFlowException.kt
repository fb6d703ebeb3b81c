package kotlinx.coroutines.flow.internal

typealias AbortFlowException = flow.AbortFlowException
