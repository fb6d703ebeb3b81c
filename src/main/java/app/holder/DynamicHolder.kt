package app.holder

/** Two values carried together, such as a parameter type and its argument. */
class DynamicHolder(val primary: Any?, val secondary: Any?)
