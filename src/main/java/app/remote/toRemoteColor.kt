package app.remote

import app.compose.util.AppUtils
import app.stage.ElementColorModel
import app.stagelabel.ElementColorSerializable

/** The stored form of this colour model. */
fun ElementColorModel.toRemoteColor(): ElementColorSerializable = AppUtils.toRemoteColor(this)
