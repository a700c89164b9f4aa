package app.math

import java.math.BigDecimal
import java.math.MathContext
import java.util.Locale

/**
 * Works out one line of arithmetic: decimal numbers, + - * /, parentheses, unary minus and variables
 * by name. parse throws on bad syntax; evaluate throws on an unknown name or a division by zero.
 */
class ExpressionEvaluator {

  val context = Context()

  /**
   * The name goes through key, so " Rent " and "rent" set the same variable.
   */
  fun setVariable(name: String, value: BigDecimal) {
    context.variables[key(name)] = value
  }

  /**
   * Parsing is kept apart from evaluation, so one Expression can be evaluated again as variables
   * change.
   */
  fun parse(text: String): Expression = Parser(text).parse()

  /** A parsed line, evaluated against the variables of a context. */
  fun interface Expression {
    fun evaluate(context: Context): BigDecimal
  }

  class Context {
    // Names are stored trimmed and lower-cased, so lookups ignore case.
    val variables = HashMap<String, BigDecimal>()

    fun evaluate(expression: Expression): BigDecimal = expression.evaluate(this)
  }

  /** Recursive descent: sum := product (('+'|'-') product)*, product := unary (('*'|'/') unary)*. */
  private class Parser(private val text: String) {
    private var pos = 0

    fun parse(): Expression {
      val expression = sum()
      skipSpaces()
      // Text left after a full sum, as in "1 2", throws instead of being ignored.
      if (pos < text.length) throw IllegalArgumentException("Unexpected '${text[pos]}' at $pos")
      return expression
    }

    private fun sum(): Expression {
      var left = product()
      while (true) {
        // The loop builds left-associative trees: 10 - 4 - 3 is (10 - 4) - 3 = 3.
        val operator: (BigDecimal, BigDecimal) -> BigDecimal = when {
          take('+') -> BigDecimal::add
          take('-') -> BigDecimal::subtract
          else -> return left
        }
        left = binary(left, operator, product())
      }
    }

    private fun product(): Expression {
      var left = unary()
      while (true) {
        // Division takes MathContext.DECIMAL64 (16 digits), since a plain divide throws on 2/3's
        // endless expansion.
        val operator: (BigDecimal, BigDecimal) -> BigDecimal = when {
          take('*') -> BigDecimal::multiply
          // Dividing by zero throws ArithmeticException.
          take('/') -> { a, b -> a.divide(b, MathContext.DECIMAL64) }
          else -> return left
        }
        left = binary(left, operator, unary())
      }
    }

    /**
     * Both sides are evaluated on each call, left first, not at parse time.
     */
    private fun binary(left: Expression, operator: (BigDecimal, BigDecimal) -> BigDecimal, right: Expression) =
        Expression { operator(left.evaluate(it), right.evaluate(it)) }

    // unary := '-' unary | '(' sum ')' | number | name
    private fun unary(): Expression {
      // Recursion lets minus repeat: "2 - -3" is 5, and "-2 * 3" negates only the 2.
      if (take('-')) {
        val operand = unary()
        return Expression { operand.evaluate(it).negate() }
      }
      if (take('(')) {
        val inner = sum()
        if (!take(')')) throw IllegalArgumentException("Missing ')' at $pos")
        // Parentheses add no node; the inner tree is returned as it is.
        return inner
      }
      val start = pos
      // Digits and dots are taken together; BigDecimal rejects "1.2.3" or a lone "." with
      // NumberFormatException, a kind of IllegalArgumentException.
      if (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) {
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        val value = BigDecimal(text.substring(start, pos))
        return Expression { value }
      }
      if (pos < text.length && text[pos].isLetter()) {
        // A name starts with a letter, then takes letters, digits or underscores.
        while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_')) pos++
        val name = key(text.substring(start, pos))
        // Lookup happens at evaluation, so a variable set after parsing is still found.
        return Expression { it.variables[name] ?: throw IllegalArgumentException("Unknown name '$name'") }
      }
      throw IllegalArgumentException("Expected a number or a name at $pos")
    }

    // Skips spaces, then consumes c if it comes next.
    private fun take(c: Char): Boolean {
      skipSpaces()
      if (pos < text.length && text[pos] == c) {
        pos++
        return true
      }
      return false
    }

    private fun skipSpaces() {
      while (pos < text.length && text[pos].isWhitespace()) pos++
    }
  }
}

/**
 * Locale.US keeps lower-casing the same on every device, e.g. "I" becomes "i" under a Turkish
 * locale too.
 */
private fun key(name: String) = name.trim().lowercase(Locale.US)
