package android.app.wallpaper;

/**
 * Stand-in for an Android 16 framework class that the SDK 35 framework jar the tests run on lacks.
 * Robolectric's WallpaperManager shadow names it in its method signatures, so it must exist for
 * WallpaperManager to load at all; neither the app nor that shadow's setResource uses it.
 */
public final class WallpaperDescription {
}
