package app.math

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ExpressionEvaluatorTest {
    /**
     * The padded, capitalised name checks that keys are trimmed and lower-cased.
     */
    private val evaluator = ExpressionEvaluator().apply { setVariable(" Rent ", BigDecimal(1200)) }

    private fun eval(line: String) = evaluator.context.evaluate(evaluator.parse(line))

    /** Guards the grammar: precedence, left to right, parentheses, unary minus, decimals, names in any case. */
    @Test
    fun worksOutLines() {
        mapOf(
            "2 + 3 * 4" to "14", "(2 + 3) * 4" to "20", "10 - 4 - 3" to "3", "8 / 4 / 2" to "1",
            "-2 * -(1 + 2)" to "6", "2 - -3" to "5", "1.5 + .25" to "1.75", "RENT / 4" to "300", "rEnt-200" to "1000",
        ).forEach { (line, value) -> assertEquals(line, value, eval(line).stripTrailingZeros().toPlainString()) }
    }

    /** Guards the error paths: unknown names, bad syntax and division by zero throw. */
    @Test
    fun failingLinesThrow() {
        // "hello world" fails on the leftover "world", "rents" as an unknown name.
        listOf("rents", "hello world", "1 +", "(1", "1 2", "2 * ", ")").forEach {
            assertThrows(it, IllegalArgumentException::class.java) { eval(it) }
        }
        // Division by zero throws ArithmeticException, so it is checked apart.
        assertThrows(ArithmeticException::class.java) { eval("1 / (2 - 2)") }
    }
}
