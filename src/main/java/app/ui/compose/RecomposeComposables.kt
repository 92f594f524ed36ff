@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.ui2.EditorComposables
import app.media2.MediaDataList
import app.model.ColorPalette
import app.stage.StageView
import app.template.ui.TemplateItemUiData
import coil.compose.AsyncImage
import com.garlero.sidebyside.R
import editor.EditorLayoutStyle
import model.SongItem

// App composables whose restart lambda is RecomposeLambda (the kind each one passes), in lowered
// form: (arguments..., composer, changed).

/** Opens a restart group, composes [body] in it and registers [restart] for recomposition. */
private fun restartable(composer: Composer, key: Int, restart: RecomposeLambda, body: @Composable () -> Unit) {
    val group = composer.startRestartGroup(key)
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    group.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/** One layout template in a box laid out by [modifier]; tapping it hands [item] to [onClick]. */
fun EditorLayoutStyleItem(item: EditorLayoutStyle, onClick: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
    restartable(composer, -1203371010, RecomposeLambda(item, onClick, modifier, changed, 2)) {
        Box(modifier) {
            EditorComposables.layoutStyleItem(item, true, false, { onClick(item) }, androidx.compose.runtime.currentComposer, 0)
        }
    }

/**
 * A font template card: its background and centre images under the title; tapping it hands the
 * template and whether it is unlocked ([isUnlocked]) to [onClick]. A locked premium template shows
 * the crown.
 */
fun CustomFontTemplate(data: TemplateItemUiData, isUnlocked: () -> Any?, onClick: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
    restartable(composer, 1466127352, RecomposeLambda(data, isUnlocked, onClick, changed, 6)) {
        val unlocked = isUnlocked() as Boolean
        Box(
            Modifier
                .padding(4.dp)
                .size(104.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick(data, unlocked) },
        ) {
            AsyncImage(model = data.bgUrl, contentDescription = null, modifier = Modifier.matchParentSize())
            AsyncImage(
                model = data.centerImgUrl,
                contentDescription = data.title,
                modifier = Modifier.align(Alignment.Center).size(56.dp),
                colorFilter = if (data.centerImgTintColor == ColorPalette.NONE) null
                else androidx.compose.ui.graphics.ColorFilter.tint(Color(data.centerImgTintColor.argb)),
            )
            Text(
                data.title,
                modifier = Modifier.align(Alignment.BottomCenter).padding(4.dp),
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (data.premium && !unlocked) {
                TemplateStatusIcon(data, Alignment.TopEnd, { null }, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

/**
 * The status mark of a template at [alignment] inside the enclosing box: the crown for a premium
 * template; tapping it hands [data] to [onClick]. Templates that are not premium show nothing.
 */
fun TemplateStatusIcon(data: TemplateItemUiData, alignment: Alignment, onClick: (Any?) -> Any?, composer: Composer, changed: Int) =
    restartable(composer, -1590482161, RecomposeLambda(data, alignment, onClick, changed, 7)) {
        if (data.premium) {
            Box(Modifier.fillMaxWidth().padding(4.dp), contentAlignment = alignment) {
                Icon(
                    painterResource(R.drawable.ic_crown),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(18.dp).clickable { onClick(data) },
                )
            }
        }
    }

/** One text option; the one [isSelected] reports true for is drawn in the primary colour. */
fun TextOptionItem(item: String, isSelected: () -> Any?, onClick: (Any?) -> Any?, composer: Composer, changed: Int) =
    restartable(composer, 725431520, RecomposeLambda(item, isSelected, onClick, changed, 8)) {
        val selected = isSelected() as Boolean
        Text(
            item,
            color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier
                .clickable { onClick(item) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }

/** A bar with [title] and a confirm button, enabled while [isActive] reports true, running [onAction]. */
fun TitledActionBar(onAction: () -> Any?, isActive: () -> Any?, title: String, composer: Composer, changed: Int) =
    restartable(composer, -1945133707, RecomposeLambda(onAction, isActive, title, changed, 9)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, fontWeight = FontWeight.Bold, fontSize = 18.sp)
            IconButton(onClick = { onAction() }, enabled = isActive() as Boolean) {
                Icon(painterResource(R.drawable.ic_tick), contentDescription = null)
            }
        }
    }

/** The count of selected photos and a done button running [onDone] (disabled with none selected). */
fun SelectedPhotosBar(modifier: Modifier, selectedPhotos: MediaDataList, onDone: () -> Any?, composer: Composer, changed: Int) =
    restartable(composer, 1057462713, RecomposeLambda(modifier, selectedPhotos, onDone, changed, 11)) {
        Row(
            modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(selectedPhotos.size.toString())
            IconButton(onClick = { onDone() }, enabled = selectedPhotos.size > 0) {
                Icon(painterResource(R.drawable.ic_tick), contentDescription = null)
            }
        }
    }

/** A round swatch of [colorState]'s colour (with its alpha); tapping it runs [onClick]. */
fun ColorStateButton(modifier: Modifier, colorState: ColorState, onClick: () -> Any?, composer: Composer, changed: Int) =
    restartable(composer, -300112456, RecomposeLambda(modifier, colorState, onClick, changed)) {
        val palette = colorState.getColor()
        Box(
            modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Color(palette.argb).copy(alpha = colorState.getAlpha()))
                .border(1.dp, Color.LightGray, CircleShape)
                .clickable { onClick() },
        ) {
            if (palette == ColorPalette.NONE) {
                Icon(painterResource(R.drawable.ic_nocolor), contentDescription = null, tint = Color.Unspecified)
            }
        }
    }

/** [title] over a smaller, dimmed [subtitle]. */
fun TitleWithSubtitle(modifier: Modifier, title: String, subtitle: String, composer: Composer, changed: Int) =
    restartable(composer, 1821540370, RecomposeLambda(modifier, title, subtitle, changed, 13)) {
        Column(modifier) {
            Text(title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))
        }
    }

/** The label of the stage (from [labelState]; nothing while it is null); tapping it redraws [stage]. */
fun StageLabel(modifier: Modifier, labelState: State<String?>, stage: StageView, composer: Composer, changed: Int) =
    restartable(composer, -1162219544, RecomposeLambda(modifier, labelState, stage, changed, 16)) {
        val label = labelState.value
        if (label != null) {
            Text(
                label,
                modifier = modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable { stage.repaintCallback.invoke() }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }

/** A full-width row showing [item]; tapping it hands [item] to [onItemSelected]. */
fun TextItemRow(modifier: Modifier, item: String, onItemSelected: (Any?) -> Any?, composer: Composer, changed: Int) =
    restartable(composer, 608437101, RecomposeLambda(modifier, item, onItemSelected, changed, 17)) {
        Text(
            item,
            modifier = modifier
                .fillMaxWidth()
                .clickable { onItemSelected(item) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

/** Cancel ([osEffect]) and confirm ([onConfirm] with [song]) buttons for a song, under its title. */
fun SongActions(osEffect: () -> Any?, onConfirm: (Any?) -> Any?, song: SongItem, composer: Composer, changed: Int) =
    restartable(composer, 1385513790, RecomposeLambda(osEffect, onConfirm, song, changed, 18)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(song.title, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(song.artist, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            IconButton(onClick = { osEffect() }) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
            Spacer(Modifier.width(8.dp))
            IconButton(onClick = { onConfirm(song) }) {
                Icon(painterResource(R.drawable.ic_tick), contentDescription = null)
            }
        }
    }

/**
 * A row of the options of [selected]'s kind (every constant of its enum), the selected one
 * highlighted; tapping one hands it to [onSelect].
 */
fun SelectionPanel(modifier: Modifier, selected: SelectableOption, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
    restartable(composer, -807337071, RecomposeLambda(modifier, selected, onSelect, changed, 19)) {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (option in selected.declaringJavaClass.enumConstants) {
                TextButton(onClick = { onSelect(option) }) {
                    Text(
                        option.name,
                        color = if (option == selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
                    )
                }
            }
        }
    }
