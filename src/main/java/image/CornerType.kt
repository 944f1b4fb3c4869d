/*
 * Which image corners loadImage rounds: all, or the top two.
 */
package image

enum class CornerType { ALL, TOP }
