package app.ads

/**
 * How a native ad is laid out: with or without its media view.
 */
enum class AdLayoutType {
    /**
     * WITH_MEDIA registers the media view; WITHOUT_MEDIA hides it.
     */
    NATIVE_WITH_MEDIA,
    NATIVE_WITHOUT_MEDIA
}
