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

/** ColorScheme(...) with all 48 colours, packed. */
fun colorScheme(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
    inversePrimary: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long,
    onSecondaryContainer: Long, tertiary: Long, onTertiary: Long, tertiaryContainer: Long,
    onTertiaryContainer: Long, background: Long, onBackground: Long, surface: Long,
    onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
    inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long,
    errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long,
    scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long,
    surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long,
    primaryFixed: Long, primaryFixedDim: Long, onPrimaryFixed: Long, onPrimaryFixedVariant: Long,
    secondaryFixed: Long, secondaryFixedDim: Long, onSecondaryFixed: Long, onSecondaryFixedVariant: Long,
    tertiaryFixed: Long, tertiaryFixedDim: Long, onTertiaryFixed: Long, onTertiaryFixedVariant: Long,
): ColorScheme = ColorScheme(
    primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
    onPrimaryContainer = c(onPrimaryContainer), inversePrimary = c(inversePrimary), secondary = c(secondary),
    onSecondary = c(onSecondary), secondaryContainer = c(secondaryContainer), onSecondaryContainer = c(onSecondaryContainer),
    tertiary = c(tertiary), onTertiary = c(onTertiary), tertiaryContainer = c(tertiaryContainer),
    onTertiaryContainer = c(onTertiaryContainer), background = c(background), onBackground = c(onBackground),
    surface = c(surface), onSurface = c(onSurface), surfaceVariant = c(surfaceVariant),
    onSurfaceVariant = c(onSurfaceVariant), surfaceTint = c(surfaceTint), inverseSurface = c(inverseSurface),
    inverseOnSurface = c(inverseOnSurface), error = c(error), onError = c(onError),
    errorContainer = c(errorContainer), onErrorContainer = c(onErrorContainer), outline = c(outline),
    outlineVariant = c(outlineVariant), scrim = c(scrim), surfaceBright = c(surfaceBright),
    surfaceContainer = c(surfaceContainer), surfaceContainerHigh = c(surfaceContainerHigh), surfaceContainerHighest = c(surfaceContainerHighest),
    surfaceContainerLow = c(surfaceContainerLow), surfaceContainerLowest = c(surfaceContainerLowest), surfaceDim = c(surfaceDim),
    primaryFixed = c(primaryFixed), primaryFixedDim = c(primaryFixedDim), onPrimaryFixed = c(onPrimaryFixed),
    onPrimaryFixedVariant = c(onPrimaryFixedVariant), secondaryFixed = c(secondaryFixed), secondaryFixedDim = c(secondaryFixedDim),
    onSecondaryFixed = c(onSecondaryFixed), onSecondaryFixedVariant = c(onSecondaryFixedVariant), tertiaryFixed = c(tertiaryFixed),
    tertiaryFixedDim = c(tertiaryFixedDim), onTertiaryFixed = c(onTertiaryFixed), onTertiaryFixedVariant = c(onTertiaryFixedVariant),
)

/** Stand-in for material3's internal ColorDarkTokens (mangled getters): the dark defaults, packed. */
object ColorDarkTokens {
    // Unlike material3's ColorDarkTokens, whose members are Color values, each field here is a
    // Long holding the Color's packed ULong bits. All of them are read once, when the object is
    // first initialised, from the defaults of a freshly built darkColorScheme().
    private val dark = androidx.compose.material3.darkColorScheme()
    @JvmField val InversePrimary: Long = dark.inversePrimary.value.toLong()
    @JvmField val TertiaryContainer: Long = dark.tertiaryContainer.value.toLong()
    @JvmField val OnTertiaryContainer: Long = dark.onTertiaryContainer.value.toLong()
    @JvmField val InverseSurface: Long = dark.inverseSurface.value.toLong()
    @JvmField val InverseOnSurface: Long = dark.inverseOnSurface.value.toLong()
    @JvmField val Scrim: Long = dark.scrim.value.toLong()
    @JvmField val SurfaceBright: Long = dark.surfaceBright.value.toLong()
    @JvmField val SurfaceContainer: Long = dark.surfaceContainer.value.toLong()
    @JvmField val SurfaceContainerHigh: Long = dark.surfaceContainerHigh.value.toLong()
    @JvmField val SurfaceContainerHighest: Long = dark.surfaceContainerHighest.value.toLong()
    @JvmField val SurfaceContainerLow: Long = dark.surfaceContainerLow.value.toLong()
    @JvmField val SurfaceContainerLowest: Long = dark.surfaceContainerLowest.value.toLong()
    @JvmField val SurfaceDim: Long = dark.surfaceDim.value.toLong()
    @JvmField val PrimaryFixed: Long = dark.primaryFixed.value.toLong()
    @JvmField val PrimaryFixedDim: Long = dark.primaryFixedDim.value.toLong()
    @JvmField val OnPrimaryFixed: Long = dark.onPrimaryFixed.value.toLong()
    @JvmField val OnPrimaryFixedVariant: Long = dark.onPrimaryFixedVariant.value.toLong()
    @JvmField val SecondaryFixed: Long = dark.secondaryFixed.value.toLong()
    @JvmField val SecondaryFixedDim: Long = dark.secondaryFixedDim.value.toLong()
    @JvmField val OnSecondaryFixed: Long = dark.onSecondaryFixed.value.toLong()
    @JvmField val OnSecondaryFixedVariant: Long = dark.onSecondaryFixedVariant.value.toLong()
    @JvmField val TertiaryFixed: Long = dark.tertiaryFixed.value.toLong()
    @JvmField val TertiaryFixedDim: Long = dark.tertiaryFixedDim.value.toLong()
    @JvmField val OnTertiaryFixed: Long = dark.onTertiaryFixed.value.toLong()
    @JvmField val OnTertiaryFixedVariant: Long = dark.onTertiaryFixedVariant.value.toLong()
}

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
