package htmlhttp

/** The request side of an HTML page fetch: the headers sent with it. */
open class HttpRequest {
    val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String): HttpRequest {
        headers[name] = value
        return this
    }
}
