// Kotlin bridge for Java callers: material3 darkColorScheme, TextStyle and Typography, whose JVM
// forms take value classes (Color, TextUnit) or are synthetic $default constructors. Colours and
// text units are taken packed (Long).
@file:JvmName("Themes")

package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

private fun c(packed: Long) = Color(packed.toULong())

/** darkColorScheme with the given colours; every other slot keeps its dark default. */
fun darkColorScheme(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, background: Long, onBackground: Long,
    surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
    error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long,
    outline: Long, outlineVariant: Long,
): ColorScheme = androidx.compose.material3.darkColorScheme(
    primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
    onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
    secondaryContainer = c(secondaryContainer), onSecondaryContainer = c(onSecondaryContainer),
    tertiary = c(tertiary), onTertiary = c(onTertiary), background = c(background),
    onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
    surfaceVariant = c(surfaceVariant), onSurfaceVariant = c(onSurfaceVariant), surfaceTint = c(surfaceTint),
    error = c(error), onError = c(onError), errorContainer = c(errorContainer),
    onErrorContainer = c(onErrorContainer), outline = c(outline), outlineVariant = c(outlineVariant),
)

/** lightColorScheme() with every default. */
fun lightColorScheme(): ColorScheme = androidx.compose.material3.lightColorScheme()

/** TextStyle(color, fontSize, fontWeight, lineHeight); bit 0 of defaults set = colour unspecified. */
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long, defaults: Int): TextStyle =
    TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else c(color),
        fontSize = toTextUnit(fontSize), fontWeight = fontWeight, lineHeight = toTextUnit(lineHeight),
    )

/** Typography with ten styles given; the small display/headline/title/body/label styles keep their defaults. */
fun typography(
    displayLarge: TextStyle, displayMedium: TextStyle, headlineLarge: TextStyle, headlineMedium: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, bodyLarge: TextStyle, bodyMedium: TextStyle,
    labelLarge: TextStyle, labelMedium: TextStyle,
): Typography = Typography(
    displayLarge = displayLarge, displayMedium = displayMedium, headlineLarge = headlineLarge,
    headlineMedium = headlineMedium, titleLarge = titleLarge, titleMedium = titleMedium,
    bodyLarge = bodyLarge, bodyMedium = bodyMedium, labelLarge = labelLarge, labelMedium = labelMedium,
)
