@file:JvmName("ComposeCalls")

package app.ui.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// The Compose calls that the compiled composables make and that Java cannot name: members with a
// value-class parameter (Dp, Color, TextUnit, Role, StartOffset) carry a mangled JVM name, and
// some constructors are private. Each one here has the real member's parameters, in its order,
// with its defaults, under the real name without the mangling.

@Composable
@JvmName("Text")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
    letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow,
    softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style)

@Composable
@JvmName("Icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier, tint)

@Composable
@JvmName("CircularProgressIndicator")
fun circularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)

@Composable
@JvmName("HorizontalDivider")
fun horizontalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
    HorizontalDivider(modifier, thickness, color)

/** BottomSheetDefaults.DragHandle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("DragHandle")
fun dragHandle(modifier: Modifier = Modifier, width: Dp = 32.dp, height: Dp = 4.dp, shape: Shape? = null, color: Color = Color.Unspecified) =
    if (shape == null && color == Color.Unspecified) BottomSheetDefaults.DragHandle(modifier, width, height)
    else BottomSheetDefaults.DragHandle(modifier, width, height, shape ?: RectangleShape, color)

@Composable
@JvmName("FloatingActionButton")
fun floatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = FloatingActionButtonDefaults.shape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)

/** FloatingActionButtonDefaults.elevation. */
@Composable
@JvmName("floatingActionButtonElevation")
fun fabElevation(defaultElevation: Dp = 6.dp, pressedElevation: Dp = 6.dp, focusedElevation: Dp = 6.dp, hoveredElevation: Dp = 8.dp) =
    FloatingActionButtonDefaults.elevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation)

/** ButtonDefaults.buttonColors. */
@Composable
@JvmName("buttonColors")
fun buttonColorsOf(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** ButtonDefaults.outlinedButtonColors. */
@Composable
@JvmName("outlinedButtonColors")
fun outlinedButtonColorsOf(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.outlinedButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

@JvmName("padding")
fun paddingAll(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

@JvmName("padding")
fun paddingSymmetric(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

@JvmName("padding")
fun paddingSides(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

@JvmName("height")
fun heightOf(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("width")
fun widthOf(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("size")
fun sizeOf(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("heightIn")
fun heightInOf(modifier: Modifier, min: Dp, max: Dp): Modifier = modifier.heightIn(min, max)

@JvmName("background")
fun backgroundOf(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

@JvmName("border")
fun borderOf(modifier: Modifier, width: Dp, brush: Brush, shape: Shape): Modifier = modifier.border(width, brush, shape)

@JvmName("clickable")
fun clickableOf(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

@JvmName("selectable")
fun selectableOf(modifier: Modifier, selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit): Modifier =
    modifier.selectable(selected, enabled = enabled, role = role, onClick = onClick)

/** Role.RadioButton, boxed. */
@JvmName("RadioButtonRole")
fun radioButtonRole(): Role? = Role.RadioButton

@JvmName("SolidColor")
fun solidColor(value: Color): Brush = SolidColor(value)

/** Color.copy(alpha = ...). */
@JvmName("copy")
fun copyAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

@JvmName("toArgb")
fun argbOf(color: Color): Int = color.toArgb()

/** ColorScheme's colors, read by the compiled composables. */
@JvmName("primary") fun primaryOf(scheme: ColorScheme): Color = scheme.primary
@JvmName("surface") fun surfaceOf(scheme: ColorScheme): Color = scheme.surface
@JvmName("onSurface") fun onSurfaceOf(scheme: ColorScheme): Color = scheme.onSurface
@JvmName("surfaceVariant") fun surfaceVariantOf(scheme: ColorScheme): Color = scheme.surfaceVariant
@JvmName("onSurfaceVariant") fun onSurfaceVariantOf(scheme: ColorScheme): Color = scheme.onSurfaceVariant
@JvmName("error") fun errorOf(scheme: ColorScheme): Color = scheme.error
@JvmName("outline") fun outlineOf(scheme: ColorScheme): Color = scheme.outline
@JvmName("outlineVariant") fun outlineVariantOf(scheme: ColorScheme): Color = scheme.outlineVariant

/** The builder of a 24 dp material icon (what materialIcon starts with). */
@JvmName("materialIconBuilder")
fun materialIconBuilder(name: String): ImageVector.Builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

/** ImageVector.Builder.addPath with a fill and the defaults for the rest. */
@JvmName("addPath")
fun addFilledPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(pathData, fill = fill)

@JvmName("expandVertically")
fun expandVerticallyDefault(): EnterTransition = expandVertically()

@JvmName("shrinkVertically")
fun shrinkVerticallyDefault(): ExitTransition = shrinkVertically()

@JvmName("infiniteRepeatable")
fun <T> infiniteRepeatableOf(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    infiniteRepeatable(animation, repeatMode)

@JvmName("InfiniteRepeatableSpec")
fun <T> infiniteRepeatableSpec(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode, initialStartOffset: StartOffset): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode, initialStartOffset)
