package a1

/** The result handed to a completed request's callback. */
class ResultData
