/*
 * Loads typefaces from the app's assets and caches them by asset path in a process-wide instance
 * that GhostApplication creates at startup through initialize.
 */
package com.rendanor.zeromessenger;

import android.content.Context;
import android.graphics.Typeface;

import android.support.v4.util.SimpleArrayMap;

public class FontManager {
  private static FontManager instance;
  private final Context context;
  private SimpleArrayMap<String, Typeface> cache;

  private FontManager(Context context) {
    cache = new SimpleArrayMap<>();
    this.context = context;
  }

  static public void initialize(Context context) {
    // Each call replaces the instance and its cache; getInstance returns null until this has run.
    instance = new FontManager(context);
  }

  static public FontManager getInstance() {
    return instance;
  }

  public Typeface getTypeface(String asset) {
    Typeface tf = cache.get(asset);
    // A miss loads the font from assets once; later calls with the same path return the same
    // cached Typeface.
    if (tf == null) {
      tf = Typeface.createFromAsset(context.getAssets(), asset);
      cache.put(asset, tf);
    }
    return tf;
  }
}
