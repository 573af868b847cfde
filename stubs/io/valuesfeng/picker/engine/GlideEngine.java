/*
 * Replacement of the valuesfeng image picker (io.valuesfeng.picker), which no registry serves: the image
 * engine the app hands to Picker.setEngine. The system picker used here draws its own thumbnails, so the
 * engine has nothing to load.
 */
package io.valuesfeng.picker.engine;

/**
 * Empty, unlike the library's GlideEngine, which loads the picker's images with Glide; this one
 * loads nothing.
 */
public class GlideEngine {
}
