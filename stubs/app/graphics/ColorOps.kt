// Kotlin bridge and stand-in for Java callers: Compose Matrix and Shadow constructors (JVM names
// with '-' or synthetic), the private AndroidPath.mMatrix field, and the private
// PathParserKt.drawArc, handed on to the library by reflection.
@file:JvmName("ColorOps")

package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow

/** The identity 4x4 matrix as Compose's Matrix values. */
fun identityMatrix(): FloatArray = Matrix().values

/** Matrix.translate(x, y) on the values in place. */
fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)

/** Shadow(color, offset, blurRadius), colour and offset packed. */
fun shadow(color: Long, offset: Long, blurRadius: Float): Shadow =
    Shadow(Color(color.toULong()), Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius)

private val matrixField = AndroidPath::class.java.getDeclaredField("mMatrix").apply { isAccessible = true }

fun getMatrix(path: AndroidPath): android.graphics.Matrix? = matrixField.get(path) as android.graphics.Matrix?

fun setMatrix(path: AndroidPath, matrix: android.graphics.Matrix?) = matrixField.set(path, matrix)

private val drawArcMethod = Class.forName("androidx.compose.ui.graphics.vector.PathParserKt").getDeclaredMethod(
    "drawArc", Path::class.java, Double::class.java, Double::class.java, Double::class.java, Double::class.java,
    Double::class.java, Double::class.java, Double::class.java, Boolean::class.java, Boolean::class.java,
).apply { isAccessible = true }

/** The arc from (x0, y0) to (x1, y1) with radii a, b, rotation theta, as the path parser adds it. */
fun drawArc(path: Path, x0: Double, y0: Double, x1: Double, y1: Double, a: Double, b: Double, theta: Double,
            isMoreThanHalf: Boolean, isPositiveArc: Boolean) {
    drawArcMethod.invoke(null, path, x0, y0, x1, y1, a, b, theta, isMoreThanHalf, isPositiveArc)
}
