/*
 * Keeps a stack of released Poolable objects for each class. obtain pops one for the requested
 * class when available, otherwise it calls the factory. release pushes an item onto the stack for
 * its runtime class, creating that stack on first use.
 */
package app.calc.ui

import java.util.LinkedHashMap
import java.util.Stack
import kotlin.reflect.KClass

object ObjectPool {
  private val pools = LinkedHashMap<KClass<out Poolable>, Stack<Poolable>>()

  @Suppress("UNCHECKED_CAST")
  fun <T : Poolable> obtain(factoryClass: KClass<T>, factory: () -> T): T {
    val pool = pools[factoryClass]
    if (pool != null) synchronized(pool) { if (pool.isNotEmpty()) return pools[factoryClass]?.pop() as T }
    return factory.invoke()
  }

  @Suppress("UNCHECKED_CAST")
  fun release(item: Poolable) {
    val pool = pools.getOrPut(item::class as KClass<Poolable>, ::Stack)
    synchronized(pool) {
      pool.push(item)
    }
  }
}
