// Stand-in for the Mapbox SDK (not served): only the members the app calls. Nothing is drawn.
// The map's events and the callbacks that take them; the stand-in renders nothing, so it raises none.
package com.mapbox.maps

/**
 * These event classes carry no data; Mapbox's event objects hold values such as the time of the
 * event.
 */
class CameraChanged
class MapIdle
class MapLoaded
class MapLoadingError
class RenderFrameFinished
class RenderFrameStarted
class SourceAdded
class SourceDataLoaded
class SourceRemoved
class StyleDataLoaded
class StyleImageMissing
class StyleImageRemoveUnused
class StyleLoaded

fun interface CameraChangedCallback { fun run(eventData: CameraChanged) }
fun interface MapIdleCallback { fun run(eventData: MapIdle) }
fun interface MapLoadedCallback { fun run(eventData: MapLoaded) }
fun interface MapLoadingErrorCallback { fun run(eventData: MapLoadingError) }
fun interface RenderFrameFinishedCallback { fun run(eventData: RenderFrameFinished) }
fun interface RenderFrameStartedCallback { fun run(eventData: RenderFrameStarted) }
fun interface SourceAddedCallback { fun run(eventData: SourceAdded) }
fun interface SourceDataLoadedCallback { fun run(eventData: SourceDataLoaded) }
fun interface SourceRemovedCallback { fun run(eventData: SourceRemoved) }
fun interface StyleDataLoadedCallback { fun run(eventData: StyleDataLoaded) }
fun interface StyleImageMissingCallback { fun run(eventData: StyleImageMissing) }
fun interface StyleImageRemoveUnusedCallback { fun run(eventData: StyleImageRemoveUnused) }
fun interface StyleLoadedCallback { fun run(eventData: StyleLoaded) }

/** Called when a recorded map session has been played back to its end. */
fun interface PlaybackFinished { fun run() }
