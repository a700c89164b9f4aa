package app.calc.ui

/**
 * Empty span at the start of input line index, holding the variable names defined above it.
 */
class NumberSpan(val index: Int, val values: List<String>) : Poolable
