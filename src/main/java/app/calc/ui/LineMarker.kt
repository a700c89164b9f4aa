package app.calc.ui

/**
 * Empty span at the start of the text carrying the revision of the pass that set the spans.
 */
class LineMarker(var lineNumber: Int) : Poolable
