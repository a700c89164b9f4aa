package app.calc.ui

/**
 * Marks the spans the presenter hands to the editor; ObjectPool keeps them for reuse.
 */
interface Poolable
