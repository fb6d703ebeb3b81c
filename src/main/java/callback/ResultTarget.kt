package callback

typealias ResultTarget = result.ResultTarget
