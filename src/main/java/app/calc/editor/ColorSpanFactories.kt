package app.calc.editor

import app.calc.ui.ColorSpan

// Make a colour span when the pool has none: one for labels, one for plain-text lines, one for "total".
val KeywordFactory: () -> ColorSpan = ::ColorSpan
/**
 * Every call returns a new span whose colour stays 0 until set.
 */
val PropertyFactory: () -> ColorSpan = ::ColorSpan
val FunctionFactory: () -> ColorSpan = ::ColorSpan
