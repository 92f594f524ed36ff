/*
 * Creates a drawer and buffers for each clip on the GL thread and marks it loaded. It then adds
 * all the clips to the exporter's queue and recalculates the total duration.
 */
package app.render

import gl.GlThread

fun addClips(
    re: GlExporter,
    clips: ArrayList<ClipWrapper>,
) {
    clips.forEach {
        val clip = it.clip
        GlThread.check()
        // Create the drawer and allocate its buffers
        val newDrawer = clip.drawerFactory.create()
        clip.drawer = newDrawer
        newDrawer.allocateBuffers(
            clip.width,
            clip.height,
        )
        clip.isLoaded = true
    }
    re.taskQueue.clipList.addAll(clips)
    re.taskQueue.recalculateDuration()
}
