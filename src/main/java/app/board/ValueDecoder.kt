/*
 * Implements one function object whose single invoke method branches on the kind given at
 * construction, so each instance acts as one fixed callback. Kinds 0 to 9 rebuild text objects
 * from saved values, mostly by handing list entries to the matching library Saver and then to the
 * paragraphStyle or spanStyle helpers. Kinds 14 to 16 paint fixed shapes onto a DrawScope, sized
 * from the canvas. Kinds 18 to 28 and the fallback convert values to and from animation vectors.
 * Kinds 10, 12, 13 and 17 only check the argument's type, kind 11 runs a held callback, and no
 * state is kept beyond kind, so one instance can be called any number of times.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.board

import android.graphics.RectF
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import app.coroutines.CallbackHolder
import app.graphics.drawArc
import app.graphics.rectF
import app.graphics.drawCircle
import app.graphics.drawLine
import app.graphics.drawPath
import app.graphics.drawRect
import app.graphics.minDimension
import app.graphics.size
import app.graphics.stroke
import app.text.paragraphStyle
import app.text.spanStyle
import app.units.toPx
import app.game.Cell
import ui.ColorPalette

/**
 * Saver restore, vector conversion and canvas drawing callbacks, selected by [kind].
 * Two floats are packed into one long as x in the high 32 bits and y in the low 32 bits.
 */
class ValueDecoder(val kind: Int) : (Any?) -> Any? {
    /**
     * The argument's expected type depends wholly on kind; a value of the wrong type fails with a
     * ClassCastException at the first cast, and a null where a non-null type is cast or asserted
     * fails with a NullPointerException.
     */
    override fun invoke(value: Any?): Any? {
        // Any kind not listed, including negative numbers and numbers above 28, reaches the else
        // branch and is treated as an IntOffset.
        return when (kind) {
            0 -> {
                // The saved form is a bare Int that is wrapped directly, with no Saver call.
                LineBreak.Strictness(value as Int)
            }
            1 -> {
                // The saved String is cast as nullable and then asserted, so a null saved value
                // throws here.
                VerbatimTtsAnnotation((value as String?)!!)
            }
            2 -> {
                // Same pattern as kind 1: a null String throws at the assertion.
                UrlAnnotation((value as String?)!!)
            }
            3 -> {
                // Expects a list of at least nine entries in the fixed order align, direction,
                // line height, indent, platform style, line-height style, line break, hyphens and
                // motion; a shorter list throws IndexOutOfBoundsException.
                val list = value as List<*>
                val textAlignValue = list[0]
                // Required entry: only null is screened before restore, so null throws at the !!,
                // while false would be handed to TextAlign.Saver as is. The unwrapped value, not
                // the TextAlign object, is passed on.
                val textAlign = (if (textAlignValue != null) TextAlign.Saver.restore(textAlignValue) as TextAlign? else null)!!.value
                val textDirectionValue = list[1]
                // Required like textAlign; only its raw value goes to paragraphStyle.
                val textDirection = (if (textDirectionValue != null) TextDirection.Saver.restore(textDirectionValue) as TextDirection? else null)!!.value
                val lineHeightValue = list[2]
                // lineHeight is passed on as its packedValue, the single Long that encodes both
                // number and unit.
                val lineHeight = (if (lineHeightValue != null) TextUnit.Saver.restore(lineHeightValue) as TextUnit? else null)!!.packedValue
                val textIndentValue = list[3]
                // Optional entry: both false and null mean no indent, so only other values reach
                // the Saver, which is cast to Saver<Any, Any> to accept an untyped argument.
                val textIndent = if (textIndentValue == false || textIndentValue == null) null
                else (TextIndent.Saver as Saver<Any, Any>).restore(textIndentValue) as TextIndent?
                val platformStyleValue = list[4]
                // Optional, with the same false-or-null rule as textIndent.
                val platformStyle = if (platformStyleValue == false || platformStyleValue == null) null
                else (PlatformParagraphStyle.Saver as Saver<Any, Any>).restore(platformStyleValue) as PlatformParagraphStyle?
                val lineHeightStyleValue = list[5]
                // Optional, with the same false-or-null rule.
                val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
                else (LineHeightStyle.Saver as Saver<Any, Any>).restore(lineHeightStyleValue) as LineHeightStyle?
                val lineBreakValue = list[6]
                // Unlike the other false-or-null entries, lineBreak is asserted afterwards, so a
                // false or null here throws instead of passing null.
                val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
                else (LineBreak.Saver as Saver<Any, Any>).restore(lineBreakValue) as LineBreak?)!!
                val hyphensValue = list[7]
                // Required; only the raw hyphens value is passed.
                val hyphens = (if (hyphensValue != null) Hyphens.Saver.restore(hyphensValue) as Hyphens? else null)!!.value
                val textMotionValue = list[8]
                // Optional; null reaches paragraphStyle when the entry is false or null.
                val textMotion = if (textMotionValue == false || textMotionValue == null) null
                else (TextMotion.Saver as Saver<Any, Any>).restore(textMotionValue) as TextMotion?
                paragraphStyle(
                    textAlign,
                    textDirection,
                    lineHeight,
                    textIndent,
                    platformStyle,
                    lineHeightStyle,
                    lineBreak,
                    hyphens,
                    textMotion
                )
            }
            4 -> {
                // Expects at least fourteen entries, indices 0 through 13; index 5 is never read
                // and the sixth spanStyle argument is always null.
                val list = value as List<*>
                val colorValue = list[0]
                // Colour is passed on as its value rather than as a Color object.
                val color = (if (colorValue != null) {
                    // For color, false selects Color.Unspecified while null throws at the !!. Any other
                    // value must be an Int for Color(Int).
                    if (colorValue == false) Color.Unspecified else Color(colorValue as Int)
                } else {
                    null
                })!!.value
                // One TextUnit saver restores both fontSize and letterSpacing.
                val unitRestorer = TextUnit.Saver
                val fontSizeValue = list[1]
                // Required; a null entry throws at the !!, and the result is unpacked to
                // packedValue like lineHeight in kind 3.
                val fontSize = (if (fontSizeValue != null) unitRestorer.restore(fontSizeValue) as TextUnit? else null)!!.packedValue
                val fontWeightValue = list[2]
                // Entries at indices 2 to 4 follow the false-or-null rule and stay null when
                // absent.
                val fontWeight = if (fontWeightValue == false || fontWeightValue == null) null
                else (FontWeight.Saver as Saver<Any, Any>).restore(fontWeightValue) as FontWeight?
                val fontStyleValue = list[3]
                val fontStyle = if (fontStyleValue == false || fontStyleValue == null) null
                else (FontStyle.Saver as Saver<Any, Any>).restore(fontStyleValue) as FontStyle?
                val fontSynthesisValue = list[4]
                val fontSynthesis = if (fontSynthesisValue == false || fontSynthesisValue == null) null
                else (FontSynthesis.Saver as Saver<Any, Any>).restore(fontSynthesisValue) as FontSynthesis?
                val fontFeatureSettings = list[6] as String?
                val letterSpacingValue = list[7]
                // Index 6 is read as a nullable String with no Saver, and index 7 is a required
                // TextUnit; null at index 7 throws.
                val letterSpacing = (if (letterSpacingValue != null) unitRestorer.restore(letterSpacingValue) as TextUnit? else null)!!.packedValue
                val baselineShiftValue = list[8]
                // Indices 8 to 10 are optional and follow the false-or-null rule.
                val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null
                else (BaselineShift.Saver as Saver<Any, Any>).restore(baselineShiftValue) as BaselineShift?
                val geometricTransformValue = list[9]
                val geometricTransform = if (geometricTransformValue == false || geometricTransformValue == null) null
                else (TextGeometricTransform.Saver as Saver<Any, Any>).restore(geometricTransformValue) as TextGeometricTransform?
                val localeListValue = list[10]
                val localeList = if (localeListValue == false || localeListValue == null) null
                else (LocaleList.Saver as Saver<Any, Any>).restore(localeListValue) as LocaleList?
                val backgroundValue = list[11]
                // Background repeats the colour rule of index 0: false gives Color.Unspecified,
                // null throws, and any other value must be an Int.
                val background = (if (backgroundValue != null) {
                    if (backgroundValue == false) Color.Unspecified else Color(backgroundValue as Int)
                } else {
                    null
                })!!.value
                val decorationValue = list[12]
                // Indices 12 and 13 are optional and are the last entries this kind reads.
                val decoration = if (decorationValue == false || decorationValue == null) null
                else (TextDecoration.Saver as Saver<Any, Any>).restore(decorationValue) as TextDecoration?
                val shadowValue = list[13]
                val shadow = if (shadowValue == false || shadowValue == null) null
                else (Shadow.Saver as Saver<Any, Any>).restore(shadowValue) as Shadow?
                spanStyle(
                    color,
                    fontSize,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                    null,
                    fontFeatureSettings,
                    letterSpacing,
                    baselineShift,
                    geometricTransform,
                    localeList,
                    background,
                    decoration,
                    shadow,
                    49184
                )
            }
            5 -> {
                // Expects two entries: a required Boolean and an emoji setting that must survive
                // the false-or-null check, or the !! throws.
                val list = value as List<*>
                val includeFontPadding = (list[0] as Boolean?)!!
                val emojiValue = list[1]
                val emojiSupport = (if (emojiValue == false || emojiValue == null) null
                else (EmojiSupportMatch.Saver as Saver<Any, Any>).restore(emojiValue) as EmojiSupportMatch?)!!
                // The constructor takes the two values in the opposite order to the list, emoji
                // setting first.
                PlatformParagraphStyle(emojiSupport, includeFontPadding)
            }
            6 -> {
                // Bare Int wrapped directly, like kinds 0, 7 and 9.
                EmojiSupportMatch(value as Int)
            }
            7 -> {
                LineBreak(value as Int)
            }
            8 -> {
                // Two entries: a linearity restored through its Saver and a Boolean for subpixel
                // positioning, both required; false or null for the first throws at the !!.
                val list = value as List<*>
                val linearityValue = list[0]
                val linearity = (if (linearityValue == false || linearityValue == null) null
                else (TextMotion.Linearity.Saver as Saver<Any, Any>).restore(linearityValue) as TextMotion.Linearity?)!!
                val subpixelPositioning = (list[1] as Boolean?)!!
                TextMotion(linearity, subpixelPositioning)
            }
            9 -> {
                TextMotion.Linearity(value as Int)
            }
            10 -> {
                // Only the cast is performed: a non-Cell throws ClassCastException and null throws
                // NullPointerException; otherwise Unit is returned and the cell is not used.
                value as Cell
                Unit
            }
            // A non-CallbackHolder argument throws at the cast before any callback runs.
            11 -> {
                (value as CallbackHolder).callback?.invoke()
                // The callback runs only when it is non-null; otherwise this kind does nothing.
                Unit
            }
            12 -> {
                // Same cast-only check as kind 10.
                value as Cell
                Unit
            }
            // The nullable cast lets null through, so only a non-null value of another type
            // throws.
            13 -> {
                value as Cell?
                Unit
            }
            14 -> {
                // Draws two rings of eight radial lines, two circles and a hub, with every length
                // a fraction of minSide so the figure scales with it.
                val scope = value as DrawScope
                val minSide = minDimension(scope.size())
                // The canvas size is a packed Long; its high half gives the width and the low half
                // the height, each halved to find the centre.
                val halfWidth = Float.fromBits((scope.size() shr 32).toInt()) / 2.0f
                val halfHeight = Float.fromBits((scope.size() and 0xffffffffL).toInt()) / 2.0f
                // center repacks the two halves, so for a 200 by 100 canvas it holds x 100 and y
                // 50.
                val center = (halfWidth.toRawBits().toLong() shl 32) or (halfHeight.toRawBits().toLong() and 0xffffffffL)

                // outer ring of eight spokes
                for (index in 0 until 8) {
                    // Steps of pi/4 give eight angles, 0 through 315 degrees. On a canvas y grows
                    // downward, so index 2 (90 degrees) points straight down.
                    val angle = index * 0.7853981633974483
                    val cos = Math.cos(angle).toFloat()
                    val sin = Math.sin(angle).toFloat()
                    val color = ColorPalette.Color07
                    val centerXBits = (center shr 32).toInt()
                    val centerX = Float.fromBits(centerXBits)
                    val bladeDx = cos * minSide
                    val centerYBits = (center and 0xffffffffL).toInt()
                    val centerY = Float.fromBits(centerYBits)
                    val bladeDy = sin * minSide
                    // Each line runs from 0.4 to 0.465 of minSide out from the centre. With
                    // minSide 100 and index 0, cos 1 and sin 0 give a line from (cx + 40, cy) to
                    // (cx + 46.5, cy).
                    val bladeTip = ((bladeDx * 0.4f + centerX).toRawBits().toLong() shl 32) or
                        ((0.4f * bladeDy + centerY).toRawBits().toLong() and 0xffffffffL)
                    val outerX = bladeDx * 0.465f + Float.fromBits(centerXBits)
                    val outerY = bladeDy * 0.465f + Float.fromBits(centerYBits)
                    // Drawn before the circles, so the filled circle of radius 0.42 later covers
                    // the stretch from 0.4 to 0.42 of each line.
                    drawLine(
                        scope,
                        color,
                        bladeTip,
                        (outerX.toRawBits().toLong() shl 32) or (outerY.toRawBits().toLong() and 0xffffffffL),
                        minSide * 0.06f,
                        480
                    )
                }

                // Order matters: the filled disc first, then an outline of radius 0.39 with stroke
                // width 0.05 of minSide on top of it.
                drawCircle(scope, ColorPalette.Color02, minSide * 0.42f, center, null, 120)
                drawCircle(scope, ColorPalette.Color07, minSide * 0.39f, center, stroke(minSide * 0.05f, 30), 104)

                // inner ring of eight spokes
                for (index in 0 until 8) {
                    val angle = index * 0.7853981633974483
                    val cos = Math.cos(angle).toFloat()
                    val sin = Math.sin(angle).toFloat()
                    val color = ColorPalette.Color07
                    val centerXBits = (center shr 32).toInt()
                    val centerX = Float.fromBits(centerXBits)
                    val bladeDx = cos * minSide
                    val centerYBits = (center and 0xffffffffL).toInt()
                    val centerY = Float.fromBits(centerYBits)
                    val bladeDy = sin * minSide
                    // Inner lines use the same angles but run from 0.25 to 0.39 of minSide with
                    // half the stroke width, and are drawn after the disc so they stay visible
                    // over it.
                    val bladeTip = ((bladeDx * 0.25f + centerX).toRawBits().toLong() shl 32) or
                        ((0.25f * bladeDy + centerY).toRawBits().toLong() and 0xffffffffL)
                    val outerX = bladeDx * 0.39f + Float.fromBits(centerXBits)
                    val outerY = bladeDy * 0.39f + Float.fromBits(centerYBits)
                    drawLine(
                        scope,
                        color,
                        bladeTip,
                        (outerX.toRawBits().toLong() shl 32) or (outerY.toRawBits().toLong() and 0xffffffffL),
                        minSide * 0.03f,
                        480
                    )
                }
                val hubColor = ColorPalette.Color07
                // The hub, radius 0.28 of minSide, is painted last so it covers the inner lines
                // from 0.25 to 0.28 out.
                val hubRadius = minSide * 0.28f
                drawCircle(scope, hubColor, hubRadius, center, null, 120)
                // Outline of the hub at the same radius, drawn over its fill.
                drawCircle(scope, ColorPalette.Color08, hubRadius, center, stroke(minSide * 0.018f, 30), 104)
                Unit
            }
            15 -> {
                // Unlike kind 14 this uses width and height separately, so the figure stretches
                // with the canvas proportions.
                val scope = value as DrawScope
                val width = Float.fromBits((scope.size() shr 32).toInt())
                val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                val cx = width / 2.0f
                val hoodBottom = 0.66f * height
                val hoodTop = 0.2f * height
                // The half width is the smaller of 0.17 of width and 0.9 of height; with width 700
                // and height 300 it is min(119, 270) = 119.
                val hoodHalfWidth = minOf(width * 0.17f, 0.9f * height)
                val hood = AndroidPath()
                // internalPath exposes the platform path, used here for moveTo and close while
                // lineTo goes through the wrapper; both edit the same path.
                val hoodPath = hood.internalPath
                // hoodTopY is hoodBottom minus hoodTop; in the 700 by 300 example it is 198 - 60 =
                // 138.
                val hoodTopY = hoodBottom - hoodTop
                hoodPath.moveTo(cx - hoodHalfWidth, hoodTopY)
                hood.lineTo(cx + hoodHalfWidth, hoodTopY)
                val hoodBaseHalfWidth = 0.6f * hoodHalfWidth
                // The trapezoid narrows to 0.6 of the half width at its bottom edge: 71.4 either
                // side of cx in the example.
                hood.lineTo(cx + hoodBaseHalfWidth, hoodBottom)
                hood.lineTo(cx - hoodBaseHalfWidth, hoodBottom)
                hoodPath.close()
                val hoodColor = ColorPalette.Color25
                scope.drawPath(hood, hoodColor, Fill)

                val neckHeight = height * 0.14f
                // The rectangle sits directly above the trapezoid: in the example neckHeight is 42
                // and neckTop 96.
                val neckTop = hoodTopY - neckHeight
                // The rectangle is 0.64 of the half width wide and centred on cx: in the example
                // it spans x 311.92 to 388.08.
                drawRect(
                    scope,
                    hoodColor,
                    ((cx - 0.32f * hoodHalfWidth).toRawBits().toLong() shl 32) or
                        (neckTop.toRawBits().toLong() and 0xffffffffL),
                    ((hoodHalfWidth * 0.64f).toRawBits().toLong() shl 32) or
                        (neckHeight.toRawBits().toLong() and 0xffffffffL),
                    null,
                    120
                )
                val lineColor = ColorPalette.Color07
                val poleStart = (cx.toRawBits().toLong() shl 32) or (neckTop.toRawBits().toLong() and 0xffffffffL)
                // The line runs up from neckTop to 0.05 of height, y 96 to 15 in the example.
                val poleEnd = (cx.toRawBits().toLong() shl 32) or ((height * 0.05f).toRawBits().toLong() and 0xffffffffL)
                val strokeDp = 4f
                // The width comes from toPx of a constant rather than from a fraction of the
                // canvas.
                drawLine(scope, lineColor, poleStart, poleEnd, scope.toPx(strokeDp), 480)

                val horn = AndroidPath()
                val hornPath = horn.internalPath
                hornPath.moveTo(cx, height * 0.06f)
                // The middle point uses neckHeight as its y, so in the example the triangle has
                // points (350, 18), (399, 42) and (350, 66).
                horn.lineTo(width * 0.07f + cx, neckHeight)
                horn.lineTo(cx, height * 0.22f)
                hornPath.close()
                scope.drawPath(horn, lineColor, Fill)

                // two staggered rows of arcs along the bottom
                val mane = width / 7.0f
                // mane is a seventh of the width; each row steps arcs by that amount until sx
                // reaches the width.
                for (row in 0 until 2) {
                    val rowOffset = row.toFloat()
                    val rowTop = rowOffset * height * 0.15f + hoodBottom
                    // Row 0 starts half a step left of the edge and row 1 at 0, staggering the
                    // rows. With width 700 the step is 100: row 0 draws at -50, 50 ... 650 (eight
                    // arcs) and row 1 at 0 ... 600 (seven arcs), 0.15 of height lower.
                    var sx = rowOffset * mane / 2.0f + -mane / 2.0f
                    while (sx < width) {
                        val arcColor = ColorPalette.Color21
                        val topLeft = (sx.toRawBits().toLong() shl 32) or (rowTop.toRawBits().toLong() and 0xffffffffL)
                        val arcSize = (mane.toRawBits().toLong() shl 32) or
                            ((0.45f * mane).toRawBits().toLong() and 0xffffffffL)
                        val arcStroke = scope.toPx(strokeDp)
                        // Start 180 and sweep 180 degrees trace the upper half of an oval one step
                        // wide and 0.45 step tall, since angles run clockwise from the positive x
                        // axis.
                        scope.drawArc(arcColor, 180.0f, 180.0f, topLeft, arcSize, stroke(arcStroke, 26))
                        sx += mane
                    }
                }
                Unit
            }
            16 -> {
                val scope = value as DrawScope
                // Both centre coordinates are half of this one value, so the figure is square.
                val size = minDimension(scope.size())
                val half = size / 2.0f
                val center = (half.toRawBits().toLong() shl 32) or (half.toRawBits().toLong() and 0xffffffffL)
                val side = size * 0.42f
                // Example size 100: centre (50, 50), disc radius 42.
                drawCircle(scope, ColorPalette.Color16, side, center, null, 120)

                val ball = AndroidPath()
                val centerXBits = (center shr 32).toInt()
                val left = Float.fromBits(centerXBits) - side
                val centerYBits = (center and 0xffffffffL).toInt()
                val top = Float.fromBits(centerYBits) - side
                val right = Float.fromBits(centerXBits) + side
                val bottom = Float.fromBits(centerYBits) + side
                // A RectF is created only when ball.rectF is null, then filled with the disc's
                // bounds, 8 to 92 on both axes in the example.
                if (ball.rectF == null) {
                    ball.rectF = RectF()
                }
                ball.rectF!!.set(left, top, right, bottom)
                // The oval matches the disc drawn above, so the clip below limits drawing to that
                // disc.
                ball.internalPath.addOval(ball.rectF!!, android.graphics.Path.Direction.CCW)

                val seamHalfHeight = size * 0.1f
                val stripeGap = 0.02f * size
                val stripeHeight = size * 0.07f

                // everything below is clipped to the ball outline
                val drawContext = scope.drawContext
                val savedSize = drawContext.size
                // save is paired with restore in the finally block, so the clip and the saved size
                // are put back even if drawing throws.
                drawContext.canvas.save()
                try {
                    drawContext.canvas.clipPath(ball)
                    val mirrorContext = scope.drawContext
                    val mirrorSavedSize = mirrorContext.size
                    // A second save nests inside the first, so restoring it undoes only the mirror
                    // and keeps the clip.
                    mirrorContext.canvas.save()
                    try {
                        val canvas = mirrorContext.canvas
                        // The mirror is bracketed by translations to the centre and back, so it acts
                        // about the ball centre rather than the origin.
                        canvas.translate(Float.fromBits(centerXBits), Float.fromBits(centerYBits))
                        canvas.scale(-1f, 1f)
                        canvas.translate(-Float.fromBits(centerXBits), -Float.fromBits(centerYBits))

                        val seam = AndroidPath()
                        val seamPath = seam.internalPath
                        val centerX = Float.fromBits(centerXBits)
                        val centerY = Float.fromBits(centerYBits)
                        val seamHalfWidth = size * 0.22f
                        // Example size 100: the trapezoid's top edge is y 40 from x 28 to 72 and
                        // its bottom edge y 56 from x 36 to 64.
                        seamPath.moveTo(centerX - seamHalfWidth, centerY - seamHalfHeight)
                        seam.lineTo(centerX + seamHalfWidth, centerY - seamHalfHeight)
                        val seamBaseHalfWidth = size * 0.14f
                        val seamBottomOffset = size * 0.06f
                        seam.lineTo(centerX + seamBaseHalfWidth, centerY + seamBottomOffset)
                        seam.lineTo(centerX - seamBaseHalfWidth, centerY + seamBottomOffset)
                        seamPath.close()
                        val seamColor = ColorPalette.Color17
                        scope.drawPath(seam, seamColor, Fill)

                        val stemOffset = 0.21f * size
                        // Rectangle from (43, 29), 14 wide and 11 tall in the example.
                        drawRect(
                            scope,
                            seamColor,
                            ((centerX - stripeHeight).toRawBits().toLong() shl 32) or
                                ((centerY - stemOffset).toRawBits().toLong() and 0xffffffffL),
                            (seamBaseHalfWidth.toRawBits().toLong() shl 32) or
                                ((0.11f * size).toRawBits().toLong() and 0xffffffffL),
                            null,
                            120
                        )
                        // The line runs from 0.21 to 0.36 of size above the centre: (50, 29) to
                        // (50, 14) in the example.
                        val stemStart = (centerX.toRawBits().toLong() shl 32) or
                            ((centerY - stemOffset).toRawBits().toLong() and 0xffffffffL)
                        val stemEndY = centerY - 0.36f * size
                        drawLine(
                            scope,
                            seamColor,
                            stemStart,
                            (centerX.toRawBits().toLong() shl 32) or (stemEndY.toRawBits().toLong() and 0xffffffffL),
                            size * 0.025f,
                            480
                        )
                    } finally {
                        // Restoring here ends the mirror before the lower shapes, which are drawn
                        // unmirrored but still clipped.
                        mirrorContext.canvas.restore()
                        mirrorContext.size = mirrorSavedSize
                    }

                    // The rectangle starts just below the centre and is size by size from x 0,
                    // reaching past the disc; only the part inside the clip shows.
                    val lowerTop = Float.fromBits(centerYBits) + stripeGap
                    drawRect(
                        scope,
                        ColorPalette.Color18,
                        (0.0f.toRawBits().toLong() shl 32) or (lowerTop.toRawBits().toLong() and 0xffffffffL),
                        (size.toRawBits().toLong() shl 32) or (size.toRawBits().toLong() and 0xffffffffL),
                        null,
                        120
                    )
                    for (row in 0 until 2) {
                        val patch = 0.16f * size
                        val rowBase = Float.fromBits(centerYBits) + stripeGap
                        val rowOffset = row.toFloat()
                        val rowTop = rowOffset * size * 0.1f + rowBase
                        // Same staggering as kind 15 with a step of 0.16 of size: for size 100,
                        // row 0 starts at -8 and row 1 at 0, with row 1 placed 0.1 of size lower.
                        var sx = rowOffset * patch / 2.0f + -patch / 2.0f
                        while (sx < size) {
                            scope.drawArc(
                                ColorPalette.Color19,
                                180.0f,
                                180.0f,
                                (sx.toRawBits().toLong() shl 32) or ((rowTop - stripeGap).toRawBits().toLong() and 0xffffffffL),
                                (patch.toRawBits().toLong() shl 32) or (stripeHeight.toRawBits().toLong() and 0xffffffffL),
                                stroke(size * 0.016f, 26)
                            )
                            sx += patch
                        }
                    }
                } finally {
                    // Restoring the outer save removes the clip, so the outline and dots below can
                    // draw outside the disc.
                    drawContext.canvas.restore()
                    drawContext.size = savedSize
                }

                val outlineColor = ColorPalette.Color19
                val outlineWidth = 0.022f * size
                // Outline stroke around the disc, drawn after the clip is gone.
                drawCircle(scope, outlineColor, side, center, stroke(outlineWidth, 30), 104)
                // Three dots step outward and upward with shrinking radii: for size 100 they sit
                // at (74, 48), (79, 40) and (83, 33) with radii 2.2, 1.6 and 1.2.
                val firstDotX = 0.24f * size + Float.fromBits(centerXBits)
                val firstDotY = Float.fromBits(centerYBits) - stripeGap
                drawCircle(
                    scope,
                    outlineColor,
                    outlineWidth,
                    (firstDotX.toRawBits().toLong() shl 32) or (firstDotY.toRawBits().toLong() and 0xffffffffL),
                    null,
                    120
                )
                val secondDotX = 0.29f * size + Float.fromBits(centerXBits)
                val secondDotY = Float.fromBits(centerYBits) - seamHalfHeight
                drawCircle(
                    scope,
                    outlineColor,
                    size * 0.016f,
                    (secondDotX.toRawBits().toLong() shl 32) or (secondDotY.toRawBits().toLong() and 0xffffffffL),
                    null,
                    120
                )
                val thirdDotX = 0.33f * size + Float.fromBits(centerXBits)
                val thirdDotY = Float.fromBits(centerYBits) - size * 0.17f
                drawCircle(
                    scope,
                    outlineColor,
                    size * 0.012f,
                    (thirdDotX.toRawBits().toLong() shl 32) or (thirdDotY.toRawBits().toLong() and 0xffffffffL),
                    null,
                    120
                )
                Unit
            }
            17 -> {
                // Nullable cast only; null or any Offset returns Unit.
                value as Offset?
                Unit
            }
            18 -> {
                // The float becomes the vector's single component unchanged.
                AnimationVector1D(value as Float)
            }
            19 -> {
                // Ints above 2^24 in magnitude may lose precision when converted to Float.
                AnimationVector1D((value as Int).toFloat())
            }
            // Converts back by toInt, which truncates toward zero: 2.9 gives 2 and -2.9 gives -2,
            // so kinds 19 and 20 round-trip only whole values.
            20 -> {
                (value as AnimationVector1D).value.toInt()
            }
            21 -> {
                // Only the Dp's number is kept; kind 22 wraps it back.
                AnimationVector1D((value as Dp).value)
            }
            22 -> {
                Dp((value as AnimationVector1D).value)
            }
            23 -> {
                // Example: a DpOffset with x 3 and y 4 yields a vector with v1 3 and v2 4; kind 24
                // packs them back in the same order.
                val pair = value as DpOffset
                AnimationVector2D(Float.fromBits((pair.packedValue shr 32).toInt()), Float.fromBits((pair.packedValue and 0xffffffffL).toInt()))
            }
            24 -> {
                val vector = value as AnimationVector2D
                // v1 goes to the high half and v2 to the low half, reversing kind 23.
                DpOffset((vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xffffffffL))
            }
            25 -> {
                // Width becomes v1 and height v2, reversed by kind 26.
                val pair = value as Size
                AnimationVector2D(Float.fromBits((pair.packedValue shr 32).toInt()), Float.fromBits((pair.packedValue and 0xffffffffL).toInt()))
            }
            26 -> {
                val vector = value as AnimationVector2D
                Size((vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xffffffffL))
            }
            27 -> {
                // Same split for Offset, with kind 28 as the inverse.
                val pair = value as Offset
                AnimationVector2D(Float.fromBits((pair.packedValue shr 32).toInt()), Float.fromBits((pair.packedValue and 0xffffffffL).toInt()))
            }
            28 -> {
                val vector = value as AnimationVector2D
                Offset((vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xffffffffL))
            }
            else -> {
                // The halves are Ints, not float bits, so they are converted with toInt and
                // toFloat: packed x -2 and y 5 give (-2.0, 5.0), since masking and toInt restore
                // the sign of the low half.
                val packed = (value as IntOffset).packedValue
                AnimationVector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
        }
    }
}
