package app.board

import android.graphics.RectF
import app.coroutines.h1_2
import ui.ColorPalette

/**
 * Saver restore, vector conversion and canvas drawing callbacks, selected by [kind].
 * Two floats are packed into one long as x in the high 32 bits and y in the low 32 bits.
 */
class ValueDecoder(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any kind outside 0..28 takes the else branch. Every branch casts its input, so a value
        // of the wrong type throws ClassCastException rather than being skipped.
        return when (kind) {
            0 -> {
                k2.g_2(value as Int)
            }
            1 -> {
                // A null string fails at the !! with a NullPointerException, not at the cast.
                a2.p0_2((value as String?)!!)
            }
            2 -> {
                a2.o0_2((value as String?)!!)
            }
            3 -> {
                val list = value as List<*>
                val textAlignValue = list[0]
                // Entries 0, 1, 2 and 7 are required: a null entry, or a restorer returning null,
                // makes the !! throw.
                val textAlign = (if (textAlignValue != null) a2.c0_2.q.e.invoke(textAlignValue) as k2.k_2? else null)!!.a
                val textDirectionValue = list[1]
                val textDirection = (if (textDirectionValue != null) a2.c0_2.r.e.invoke(textDirectionValue) as k2.m_2? else null)!!.a
                val lineHeightValue = list[2]
                val lineHeight = (if (lineHeightValue != null) a2.c0_2.v.e.invoke(lineHeightValue) as l2.n_2? else null)!!.a_3
                val textIndentValue = list[3]
                // For optional entries, false and null both mean absent, and the restorer is never
                // called for them.
                val textIndent = if (textIndentValue == false || textIndentValue == null) null
                else (a2.c0_2.l.f as (Any?) -> Any?).invoke(textIndentValue) as k2.q_2?
                val platformStyleValue = list[4]
                val platformStyle = if (platformStyleValue == false || platformStyleValue == null) null
                else (a2.d0_2.a.f as (Any?) -> Any?).invoke(platformStyleValue) as a2.u_2?
                val lineHeightStyleValue = list[5]
                val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
                else (a2.c0_2.A.f as (Any?) -> Any?).invoke(lineHeightStyleValue) as k2.i_2?
                val lineBreakValue = list[6]
                // Unlike the other optional entries, a false or null here also becomes null and
                // then throws at the !!, so this entry must be present.
                val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
                else (a2.d0_2.c.f as (Any?) -> Any?).invoke(lineBreakValue) as k2.e_2?)!!.a
                val hyphensValue = list[7]
                val hyphens = (if (hyphensValue != null) a2.c0_2.s.e.invoke(hyphensValue) as k2.d_2? else null)!!.a
                val textMotionValue = list[8]
                val textMotion = if (textMotionValue == false || textMotionValue == null) null
                else (a2.d0_2.d.f as (Any?) -> Any?).invoke(textMotionValue) as k2.s_2?
                a2.s_2(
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
                val list = value as List<*>
                val colorValue = list[0]
                val color = (if (colorValue != null) {
                    // For color, false selects z0.p_2.f while null throws at the !!. Any other
                    // value must be an Int for z0.u_2.b.
                    if (colorValue == false) z0.p_2(z0.p_2.f) else z0.p_2(z0.u_2.b(colorValue as Int))
                } else {
                    null
                })!!.a
                // The same restorer is used for font size (entry 1) and letter spacing (entry 7).
                val unitRestorer = a2.c0_2.v.e
                val fontSizeValue = list[1]
                val fontSize = (if (fontSizeValue != null) unitRestorer.invoke(fontSizeValue) as l2.n_2? else null)!!.a_3
                val fontWeightValue = list[2]
                val fontWeight = if (fontWeightValue == false || fontWeightValue == null) null
                else (a2.c0_2.m.f as (Any?) -> Any?).invoke(fontWeightValue) as d2.k_2?
                val fontStyleValue = list[3]
                val fontStyle = if (fontStyleValue == false || fontStyleValue == null) null
                else (a2.c0_2.t.f as (Any?) -> Any?).invoke(fontStyleValue) as d2.i_2?
                val fontSynthesisValue = list[4]
                val fontSynthesis = if (fontSynthesisValue == false || fontSynthesisValue == null) null
                else (a2.c0_2.u.f as (Any?) -> Any?).invoke(fontSynthesisValue) as d2.j_2?
                val fontFeatureSettings = list[6] as String?
                val letterSpacingValue = list[7]
                val letterSpacing = (if (letterSpacingValue != null) unitRestorer.invoke(letterSpacingValue) as l2.n_2? else null)!!.a_3
                val baselineShiftValue = list[8]
                val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null
                else (a2.c0_2.n.f as (Any?) -> Any?).invoke(baselineShiftValue) as k2.a_2?
                val geometricTransformValue = list[9]
                val geometricTransform = if (geometricTransformValue == false || geometricTransformValue == null) null
                else (a2.c0_2.k.f as (Any?) -> Any?).invoke(geometricTransformValue) as k2.p_2?
                val localeListValue = list[10]
                val localeList = if (localeListValue == false || localeListValue == null) null
                else (a2.c0_2.y.f as (Any?) -> Any?).invoke(localeListValue) as g2.b_2?
                val backgroundValue = list[11]
                val background = (if (backgroundValue != null) {
                    if (backgroundValue == false) z0.p_2(z0.p_2.f) else z0.p_2(z0.u_2.b(backgroundValue as Int))
                } else {
                    null
                })!!.a
                val decorationValue = list[12]
                val decoration = if (decorationValue == false || decorationValue == null) null
                else (a2.c0_2.j.f as (Any?) -> Any?).invoke(decorationValue) as k2.l_2?
                val shadowValue = list[13]
                val shadow = if (shadowValue == false || shadowValue == null) null
                else (a2.c0_2.o.f as (Any?) -> Any?).invoke(shadowValue) as z0.e0_2?
                a2.e0_2(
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
                val list = value as List<*>
                // A null entry 0 throws; there is no default for this flag.
                val includeFontPadding = (list[0] as Boolean?)!!
                val emojiValue = list[1]
                // Entry 1 is required even though it goes through the false-or-null check; either
                // one throws at the !!.
                val emojiSupport = (if (emojiValue == false || emojiValue == null) null
                else (a2.d0_2.b.f as (Any?) -> Any?).invoke(emojiValue) as a2.i_2?)!!.a
                a2.u_2(emojiSupport, includeFontPadding)
            }
            6 -> {
                a2.i_2(value as Int)
            }
            7 -> {
                k2.e_2(value as Int)
            }
            8 -> {
                val list = value as List<*>
                val linearityValue = list[0]
                // Both entries must be present: a false or null entry 0, or a null entry 1,
                // throws.
                val linearity = (if (linearityValue == false || linearityValue == null) null
                else (a2.d0_2.e.f as (Any?) -> Any?).invoke(linearityValue) as k2.r_2?)!!.a
                val subpixelPositioning = (list[1] as Boolean?)!!
                k2.s_2(linearity, subpixelPositioning)
            }
            9 -> {
                k2.r_2(value as Int)
            }
            10 -> {
                // Only the type is checked; the value is discarded and Unit returned. Kinds 12, 13
                // and 17 do the same, and 13 and 17 also accept null.
                value as a5.d_2
                Unit
            }
            11 -> {
                (value as h1_2).a?.a()
                // a() runs only when a is non-null; otherwise this kind does nothing.
                Unit
            }
            12 -> {
                value as a5.d_2
                Unit
            }
            13 -> {
                value as a5.d_2?
                Unit
            }
            14 -> {
                val scope = value as b1.d_2
                val minSide = y0.e_2.b(scope.d())
                val halfWidth = Float.fromBits((scope.d() shr 32).toInt()) / 2.0f
                val halfHeight = Float.fromBits((scope.d() and 0xffffffffL).toInt()) / 2.0f
                // Centre of the area, for example a 200 x 100 area gives (100, 50).
                val center = (halfWidth.toRawBits().toLong() shl 32) or (halfHeight.toRawBits().toLong() and 0xffffffffL)

                // outer ring of eight spokes
                for (index in 0 until 8) {
                    // The step is exactly pi/4, so the eight spokes sit at 0, 45, ... 315 degrees.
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
                    // Spokes run from 0.4 to 0.465 of minSide out from the centre. With minSide
                    // 100 and index 0, that is (cx+40, cy) to (cx+46.5, cy).
                    val bladeTip = ((bladeDx * 0.4f + centerX).toRawBits().toLong() shl 32) or
                        ((0.4f * bladeDy + centerY).toRawBits().toLong() and 0xffffffffL)
                    val outerX = bladeDx * 0.465f + Float.fromBits(centerXBits)
                    val outerY = bladeDy * 0.465f + Float.fromBits(centerYBits)
                    b1.d_2.R(
                        scope,
                        color,
                        bladeTip,
                        (outerX.toRawBits().toLong() shl 32) or (outerY.toRawBits().toLong() and 0xffffffffL),
                        minSide * 0.06f,
                        480
                    )
                }

                // This disc (radius 0.42) is drawn after the outer spokes, which start at 0.4. It
                // covers their inner 0.02, so moving this call above the loop would expose it.
                b1.d_2.E(scope, ColorPalette.Color02, minSide * 0.42f, center, null, 120)
                // The ring stroke is drawn after the fill so it stays on top.
                b1.d_2.E(scope, ColorPalette.Color07, minSide * 0.39f, center, b1.g_2(minSide * 0.05f, 30), 104)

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
                    // Inner spokes run from 0.25 to 0.39. The hub below (radius 0.28) is drawn
                    // afterwards and hides their inner part, so the order matters.
                    val bladeTip = ((bladeDx * 0.25f + centerX).toRawBits().toLong() shl 32) or
                        ((0.25f * bladeDy + centerY).toRawBits().toLong() and 0xffffffffL)
                    val outerX = bladeDx * 0.39f + Float.fromBits(centerXBits)
                    val outerY = bladeDy * 0.39f + Float.fromBits(centerYBits)
                    b1.d_2.R(
                        scope,
                        color,
                        bladeTip,
                        (outerX.toRawBits().toLong() shl 32) or (outerY.toRawBits().toLong() and 0xffffffffL),
                        minSide * 0.03f,
                        480
                    )
                }
                val hubColor = ColorPalette.Color07
                val hubRadius = minSide * 0.28f
                b1.d_2.E(scope, hubColor, hubRadius, center, null, 120)
                // Outline after fill, same size, so it borders the hub.
                b1.d_2.E(scope, ColorPalette.Color08, hubRadius, center, b1.g_2(minSide * 0.018f, 30), 104)
                Unit
            }
            15 -> {
                val scope = value as b1.d_2
                val width = Float.fromBits((scope.d() shr 32).toInt())
                val height = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                val cx = width / 2.0f
                val hoodBottom = 0.66f * height
                val hoodTop = 0.2f * height
                // The half-width is capped by a height term so that very wide areas still give a
                // bounded hood.
                val hoodHalfWidth = minOf(width * 0.17f, 0.9f * height)
                val hood = z0.i_2.a()
                val hoodPath = hood.a
                // For height 100 the hood spans y 46 to 66. The top edge is hoodHalfWidth wide
                // each side, and the bottom edge is 60% of that.
                val hoodTopY = hoodBottom - hoodTop
                hoodPath.moveTo(cx - hoodHalfWidth, hoodTopY)
                hood.c(cx + hoodHalfWidth, hoodTopY)
                val hoodBaseHalfWidth = 0.6f * hoodHalfWidth
                hood.c(cx + hoodBaseHalfWidth, hoodBottom)
                hood.c(cx - hoodBaseHalfWidth, hoodBottom)
                hoodPath.close()
                val hoodColor = ColorPalette.Color25
                scope.N(hood, hoodColor, b1.f_2.b)

                val neckHeight = height * 0.14f
                // The neck rectangle sits directly above the hood top. It is 0.64 hoodHalfWidth
                // wide, starting 0.32 hoodHalfWidth left of cx, so it is centred.
                val neckTop = hoodTopY - neckHeight
                b1.d_2.f(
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
                // The pole runs from the neck top to 0.05 of height along the centre line.
                val poleEnd = (cx.toRawBits().toLong() shl 32) or ((height * 0.05f).toRawBits().toLong() and 0xffffffffL)
                val strokeDp = 4f
                b1.d_2.R(scope, lineColor, poleStart, poleEnd, scope.s(strokeDp), 480)

                val horn = z0.i_2.a()
                val hornPath = horn.a
                hornPath.moveTo(cx, height * 0.06f)
                // This point's y is neckHeight (0.14 of height), not an offset from another point.
                horn.c(width * 0.07f + cx, neckHeight)
                horn.c(cx, height * 0.22f)
                hornPath.close()
                scope.N(horn, lineColor, b1.f_2.b)

                // two staggered rows of arcs along the bottom
                val mane = width / 7.0f
                for (row in 0 until 2) {
                    val rowOffset = row.toFloat()
                    val rowTop = rowOffset * height * 0.15f + hoodBottom
                    var sx = rowOffset * mane / 2.0f + -mane / 2.0f
                    // The last arc may extend past the width. With width 0, mane is 0 and sx
                    // starts at -0f, which is not below 0f, so the loop does not run and cannot
                    // spin.
                    while (sx < width) {
                        val arcColor = ColorPalette.Color21
                        val topLeft = (sx.toRawBits().toLong() shl 32) or (rowTop.toRawBits().toLong() and 0xffffffffL)
                        val arcSize = (mane.toRawBits().toLong() shl 32) or
                            ((0.45f * mane).toRawBits().toLong() and 0xffffffffL)
                        val arcStroke = scope.s(strokeDp)
                        scope.C(arcColor, 180.0f, 180.0f, topLeft, arcSize, b1.g_2(arcStroke, 26))
                        sx += mane
                    }
                }
                Unit
            }
            16 -> {
                val scope = value as b1.d_2
                val size = y0.e_2.b(scope.d())
                val half = size / 2.0f
                // Both coordinates use the same half, so the ball is centred at (size/2, size/2)
                // regardless of the area's aspect.
                val center = (half.toRawBits().toLong() shl 32) or (half.toRawBits().toLong() and 0xffffffffL)
                val side = size * 0.42f
                b1.d_2.E(scope, ColorPalette.Color16, side, center, null, 120)

                val ball = z0.i_2.a()
                val centerXBits = (center shr 32).toInt()
                val left = Float.fromBits(centerXBits) - side
                val centerYBits = (center and 0xffffffffL).toInt()
                val top = Float.fromBits(centerYBits) - side
                val right = Float.fromBits(centerXBits) + side
                val bottom = Float.fromBits(centerYBits) + side
                // The RectF is created once per path object and then reused by set.
                if (ball.b == null) {
                    ball.b = RectF()
                }
                ball.b!!.set(left, top, right, bottom)
                ball.a.addOval(ball.b!!, z0.i_2.b(z0.b0_2.CounterClockwise))

                val seamHalfHeight = size * 0.1f
                val stripeGap = 0.02f * size
                val stripeHeight = size * 0.07f

                // everything below is clipped to the ball outline
                val drawContext = scope.y()
                val savedSize = drawContext.q()
                drawContext.p().k()
                try {
                    ((drawContext.a as a3.p_2).e as a2.h0_2).p().o(ball)
                    val mirrorContext = scope.y()
                    val mirrorSavedSize = mirrorContext.q()
                    mirrorContext.p().k()
                    try {
                        val canvas = ((mirrorContext.a as a3.p_2).e as a2.h0_2).p()
                        // h() is bracketed by g with the centre and then its negation. If g
                        // offsets the canvas, h() acts about the ball centre rather than the
                        // origin.
                        canvas.g(Float.fromBits(centerXBits), Float.fromBits(centerYBits))
                        canvas.h()
                        canvas.g(-Float.fromBits(centerXBits), -Float.fromBits(centerYBits))

                        val seam = z0.i_2.a()
                        val seamPath = seam.a
                        val centerX = Float.fromBits(centerXBits)
                        val centerY = Float.fromBits(centerYBits)
                        val seamHalfWidth = size * 0.22f
                        seamPath.moveTo(centerX - seamHalfWidth, centerY - seamHalfHeight)
                        seam.c(centerX + seamHalfWidth, centerY - seamHalfHeight)
                        val seamBaseHalfWidth = size * 0.14f
                        val seamBottomOffset = size * 0.06f
                        seam.c(centerX + seamBaseHalfWidth, centerY + seamBottomOffset)
                        seam.c(centerX - seamBaseHalfWidth, centerY + seamBottomOffset)
                        seamPath.close()
                        val seamColor = ColorPalette.Color17
                        scope.N(seam, seamColor, b1.f_2.b)

                        val stemOffset = 0.21f * size
                        b1.d_2.f(
                            scope,
                            seamColor,
                            ((centerX - stripeHeight).toRawBits().toLong() shl 32) or
                                ((centerY - stemOffset).toRawBits().toLong() and 0xffffffffL),
                            (seamBaseHalfWidth.toRawBits().toLong() shl 32) or
                                ((0.11f * size).toRawBits().toLong() and 0xffffffffL),
                            null,
                            120
                        )
                        val stemStart = (centerX.toRawBits().toLong() shl 32) or
                            ((centerY - stemOffset).toRawBits().toLong() and 0xffffffffL)
                        val stemEndY = centerY - 0.36f * size
                        b1.d_2.R(
                            scope,
                            seamColor,
                            stemStart,
                            (centerX.toRawBits().toLong() shl 32) or (stemEndY.toRawBits().toLong() and 0xffffffffL),
                            size * 0.025f,
                            480
                        )
                    } finally {
                        // The inner save is undone first, then the outer one, so the restores run
                        // in the reverse order of the saves.
                        mirrorContext.p().i()
                        mirrorContext.D(mirrorSavedSize)
                    }

                    // This rectangle starts at x 0 and is size x size, extending past the ball.
                    // The clip trims it to the lower part of the ball.
                    val lowerTop = Float.fromBits(centerYBits) + stripeGap
                    b1.d_2.f(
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
                        // Same stagger as the hood arcs, with patches 0.16 of size. Row 1 sits 0.1
                        // of size lower and half a patch to the right.
                        var sx = rowOffset * patch / 2.0f + -patch / 2.0f
                        while (sx < size) {
                            scope.C(
                                ColorPalette.Color19,
                                180.0f,
                                180.0f,
                                (sx.toRawBits().toLong() shl 32) or ((rowTop - stripeGap).toRawBits().toLong() and 0xffffffffL),
                                (patch.toRawBits().toLong() shl 32) or (stripeHeight.toRawBits().toLong() and 0xffffffffL),
                                b1.g_2(size * 0.016f, 26)
                            )
                            sx += patch
                        }
                    }
                } finally {
                    drawContext.p().i()
                    drawContext.D(savedSize)
                }

                // Drawn after the clip is restored, so the outline and dots are not trimmed to the
                // ball.
                val outlineColor = ColorPalette.Color19
                val outlineWidth = 0.022f * size
                b1.d_2.E(scope, outlineColor, side, center, b1.g_2(outlineWidth, 30), 104)
                val firstDotX = 0.24f * size + Float.fromBits(centerXBits)
                val firstDotY = Float.fromBits(centerYBits) - stripeGap
                b1.d_2.E(
                    scope,
                    outlineColor,
                    outlineWidth,
                    (firstDotX.toRawBits().toLong() shl 32) or (firstDotY.toRawBits().toLong() and 0xffffffffL),
                    null,
                    120
                )
                val secondDotX = 0.29f * size + Float.fromBits(centerXBits)
                val secondDotY = Float.fromBits(centerYBits) - seamHalfHeight
                b1.d_2.E(
                    scope,
                    outlineColor,
                    size * 0.016f,
                    (secondDotX.toRawBits().toLong() shl 32) or (secondDotY.toRawBits().toLong() and 0xffffffffL),
                    null,
                    120
                )
                val thirdDotX = 0.33f * size + Float.fromBits(centerXBits)
                val thirdDotY = Float.fromBits(centerYBits) - size * 0.17f
                b1.d_2.E(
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
                value as y0.b_2?
                Unit
            }
            18 -> {
                l.m_2(value as Float)
            }
            19 -> {
                // Ints beyond 2^24 in magnitude lose precision as a Float.
                l.m_2((value as Int).toFloat())
            }
            20 -> {
                (value as l.m_2).a.toInt()
            }
            21 -> {
                l.m_2((value as l2.f_2).d)
            }
            22 -> {
                l2.f_2((value as l.m_2).a)
            }
            23 -> {
                val pair = value as l2.g_2
                // Reverses the packing of kind 24, so the pair round-trips bit for bit.
                l.n_2(Float.fromBits((pair.a shr 32).toInt()), Float.fromBits((pair.a and 0xffffffffL).toInt()))
            }
            24 -> {
                val n = value as l.n_2
                l2.g_2((n.a.toRawBits().toLong() shl 32) or (n.b.toRawBits().toLong() and 0xffffffffL))
            }
            25 -> {
                val pair = value as y0.e_2
                l.n_2(Float.fromBits((pair.a shr 32).toInt()), Float.fromBits((pair.a and 0xffffffffL).toInt()))
            }
            26 -> {
                val n = value as l.n_2
                y0.e_2((n.a.toRawBits().toLong() shl 32) or (n.b.toRawBits().toLong() and 0xffffffffL))
            }
            27 -> {
                val pair = value as y0.b_2
                l.n_2(Float.fromBits((pair.a shr 32).toInt()), Float.fromBits((pair.a and 0xffffffffL).toInt()))
            }
            28 -> {
                val n = value as l.n_2
                y0.b_2((n.a.toRawBits().toLong() shl 32) or (n.b.toRawBits().toLong() and 0xffffffffL))
            }
            else -> {
                // Unlike kinds 23, 25 and 27, the halves are read as signed Ints, not float bits.
                // For example, 0x0000000A_FFFFFFFF gives (10f, -1f).
                val packed = (value as l2.i_2).a
                l.n_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
        }
    }
}
