// Stand-in for the Mapbox SDK (not served): only the members the app calls. Nothing is drawn.
// The older per-event listeners; the stand-in hands each one the event itself.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.CameraChanged
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameStarted
import com.mapbox.maps.SourceAdded
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.SourceRemoved
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleImageMissing
import com.mapbox.maps.StyleImageRemoveUnused
import com.mapbox.maps.StyleLoaded

fun interface OnCameraChangeListener { fun onCameraChanged(eventData: CameraChanged) }
fun interface OnMapIdleListener { fun onMapIdle(eventData: MapIdle) }
fun interface OnMapLoadedListener { fun onMapLoaded(eventData: MapLoaded) }
fun interface OnMapLoadErrorListener { fun onMapLoadError(eventData: MapLoadingError) }
fun interface OnRenderFrameFinishedListener { fun onRenderFrameFinished(eventData: RenderFrameFinished) }
fun interface OnRenderFrameStartedListener { fun onRenderFrameStarted(eventData: RenderFrameStarted) }
fun interface OnSourceAddedListener { fun onSourceAdded(eventData: SourceAdded) }
fun interface OnSourceDataLoadedListener { fun onSourceDataLoaded(eventData: SourceDataLoaded) }
fun interface OnSourceRemovedListener { fun onSourceRemoved(eventData: SourceRemoved) }
fun interface OnStyleDataLoadedListener { fun onStyleDataLoaded(eventData: StyleDataLoaded) }
fun interface OnStyleImageMissingListener { fun onStyleImageMissing(eventData: StyleImageMissing) }
fun interface OnStyleImageUnusedListener { fun onStyleImageUnused(eventData: StyleImageRemoveUnused) }
fun interface OnStyleLoadedListener { fun onStyleLoaded(eventData: StyleLoaded) }
