package com.rendanor.zeromessenger.ui.util;

/**
 * Marks a view that {@link WindowOverlays} lays over a window's content (in-app notification,
 * call bar), so the overlays can be found again among the window's views.
 */
public interface OverlayMarker {
}
