// Stand-in for the mapping function type of the AppLovin SDK's internals: one value in, one value out.
package function

interface MapFunction {
    fun apply(obj: Any?): Any?
}
